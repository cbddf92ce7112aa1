/*
 * Runs a falling-letter typing game on a full-screen canvas, switching all drawing and key
 * handling on the integer gamestate. Two threads drive it: GamePainter calls repaint every
 * paintDelay ms, and GameTimer, on the same period, runs matrix while gamestate is 1 and tick
 * while it is 2. tick drops words from the top as rows of attack letters. The player picks a
 * letter with keys 2 to 9, and checkCounter launches a counter letter from the bottom at the
 * lowest matching attacker; when the two meet, both explode and the player scores. The attack,
 * counter and explosion slots are three 18-entry arrays shared by both threads and the key
 * handlers, and KlmYz supplies the images, the pause flag and screen switches.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cnv extends Canvas {

	public hlpvs h;

	private KlmYz mama;

	/**
	 * Period in ms of both threads: each sleeps paintDelay minus the time its pass took, and
	 * prints paintDelay when a pass runs longer than that.
	 */
	public int paintDelay = 80;
	public int timerDelay = 80;

	/**
	 * Both thread loops run while this is false; setting it true ends each of them after its
	 * current pass.
	 */
	public boolean loop = false;
	
	public boolean gameover=false;
	
	/**
	 * Screen selector: 1 splash, 2 play, 3 menu, 4 game over, 7 high-score entry, 21 a one-paint
	 * step into 2, 31 level done, 99 help.
	 */
	public int gamestate;
	/**
	 * Simulation thread that advances the letters at the same period as the painter.
	 */
	static class GameTimer extends Thread {

		private final cnv owner;

		GameTimer(cnv owner) {

			this.owner = owner;

		}

		public void run() {

			int sleeptime;

			long start = 0;

			while (!owner.loop) {

				// Recomputed every pass from level (1000 at level 0, 925 at level 1), while the
				// sleep below uses paintDelay.
				owner.timerDelay=1000-owner.level*75;

				start = System.currentTimeMillis();

				// Only states 2 and 1 advance anything; in every other state this thread just
				// sleeps.
				if (owner.gamestate==2)owner.tick();

				if (owner.gamestate==1)owner.matrix();

				sleeptime = (int) (System.currentTimeMillis() - start);

				try {

					if (sleeptime < owner.paintDelay) {

						Thread.sleep(owner.paintDelay - sleeptime);

					}

					else {

						System.out.println(owner.paintDelay);

					}

				}

				catch (InterruptedException e) {

					e.printStackTrace();

				}

			}

		}

	}
	
	/**
	 * Paint counter shared by several states: in play it counts paints after nextLevel, and in
	 * state 31 it counts paints before a key may leave.
	 */
	public int frame=0;
	public int menuid;
	
	public static int screen_width;
	public static int splash_width;
	public static int screen_height;
	
	public static int splash_height;
	
	static class GamePainter extends Thread {

		private final cnv owner;

		GamePainter(cnv owner) {

			this.owner = owner;

		}

		public void run() {

			int sleeptime;

			long start = 0;

			while (!owner.loop) {

				start = System.currentTimeMillis();

				owner.repaint();

				sleeptime = (int) (System.currentTimeMillis() - start);

				try {

					if (sleeptime < owner.paintDelay) {

						Thread.sleep(owner.paintDelay - sleeptime);

					}

					else {

						System.out.println(owner.paintDelay);

					}

				}

				catch (InterruptedException e) {

					e.printStackTrace();

				}

			}

		}

	}

	

	public GamePainter gamePainter;

	

	public GameTimer gameTimer;
	
	
	public Random Rnd =new Random();
	
	public int dy;
	public int chHe;
	/**
	 * Progress toward the next level, from 0 to 100, raised by one per hit; paint covers the top
	 * (100-display)% of the background.
	 */
	public int display;
	
    public int level;
    /**
     * Vertical position and step of the bouncing splash on the game-over screen; vy flips at
     * either bound.
     */
    public int goy;
    public int vy=-1;
    public boolean nextLevel;
    /**
     * Index 0 to 25 of the player's selected letter, cycled by keys 2 to 9.
     */
    public int mLt;
	public cnv() {

		setFullScreenMode(true);

		// resimler must run before hazir, because hazir calls methods on hrfMine and on the slot
		// objects that resimler creates.
		resimler();

		hazir();

	}

	public void setmama(KlmYz mum) {

		mama = mum;

	}

	public wordlist liste;
	
	
	public void resimler(){
		
		
		gamestate=1;

		mama.ld();
		
		h=new hlpvs();
		
		
		splash_width = mama.splash.getWidth();
		splash_height= mama.splash.getHeight();
		
		screen_width = getWidth();

		screen_height = getHeight();
		
		// The logical screen is at least as large as the splash image, so on a smaller display the
		// layouts below can extend past its edges.
		if( splash_width>screen_width) screen_width = splash_width;
		if( splash_height>screen_height) screen_height = splash_height;
		
		
		dy=screen_height/10;
		
		chHe=mama.Harfler.getHeight();
		
		System.gc();
	    liste=new wordlist();
		// The player's letter sits centred, chHe+2 pixels above the bottom edge.
		hrfMine=new harf(screen_width/2,screen_height-chHe-2,5);
		for(int i=0;i<18;i++){
			// All attack and counter slots start disabled; paint and tick act only on enabled
			// ones.
			hrfAttack[i]=new harf(0,0,0);hrfAttack[i].en=false;
			hrfCounter[i]=new harf(0,0,0);hrfCounter[i].en=false;
			// For explosions the flag reads the other way: en true marks a free slot, and paint
			// and tick act only on slots whose en is false.
			expl[i]=new exp();
		}
		
		// Threads start last, once every slot exists, because both begin reading the slots at
		// once.
		gamePainter = new GamePainter(this);

		gamePainter.start();
	
		gameTimer = new GameTimer(this);

		gameTimer.start();
		
	}
	
	
	public void paint(Graphics g){
		switch(gamestate){
		case 1:
			g.setColor(0,0,0);
			g.fillRect(0,0,screen_width,screen_height);
			g.drawImage(mama.splash,screen_width/2 , screen_height/2, Graphics.HCENTER+Graphics.VCENTER);
			for(int i=0;i<18;i++){
				if(hrfAttack[i].en){
					// The clip shows one glyph of the letter strip. The strip is drawn shifted
					// left by chPos, so that glyph lands in the chWd by chHe window.
					g.setClip(hrfAttack[i].xpos,hrfAttack[i].ypos,hrfAttack[i].chWd,chHe);
					g.drawImage(mama.Harfler,hrfAttack[i].xpos-hrfAttack[i].chPos,hrfAttack[i].ypos,Graphics.TOP | Graphics.LEFT);
					}
				if(hrfCounter[i].en){
					g.setClip(hrfCounter[i].xpos,hrfCounter[i].ypos,hrfCounter[i].chWd,chHe);
					g.drawImage(mama.Harfler,hrfCounter[i].xpos-hrfCounter[i].chPos,hrfCounter[i].ypos,Graphics.TOP | Graphics.LEFT);
					}
				if(!expl[i].en){
					g.setClip(expl[i].xpos,expl[i].ypos,13,13);
					g.drawImage(mama.patlama,expl[i].xpos-13*expl[i].frame,expl[i].ypos,Graphics.TOP | Graphics.LEFT);
					}
			}
			g.setClip(0,0,screen_width,screen_height);
			
			g.setColor(0,255,0);
			g.drawString("Enter an any key", screen_width/2, screen_height-2, Graphics.BOTTOM | Graphics.HCENTER);
			break;
		case 2:
			// glow is the background grey level: endGame sets it to 255 and each paint lowers it
			// by 10, so a lost life flashes white and fades to black over 26 paints.
			g.setColor(glow,glow,glow);
			
			if(glow>0) glow-=10;
			if(glow<0)glow=0;
 			
			g.fillRect(0,0,screen_width,screen_height);
			
			g.drawImage(mama.back, screen_width/2 , screen_height/2, Graphics.HCENTER+Graphics.VCENTER);
			
			// Covers the top of the background in the same grey; at display 25 on a 160-pixel
			// screen the cover is 120 pixels tall, so the picture grows upward from the bottom as
			// hits add up.
			g.fillRect(0,0,screen_width,screen_height*(100-display)/100);
			g.setColor(255,255,255);
			g.drawRect(hrfMine.xpos-2,hrfMine.ypos-3,hrfMine.chWd+4,12);
			g.setClip(hrfMine.xpos,hrfMine.ypos,hrfMine.chWd,chHe);
			g.drawImage(mama.Harfler,hrfMine.xpos-hrfMine.chPos,hrfMine.ypos,Graphics.TOP | Graphics.LEFT);
			g.setClip(0,0,screen_width,screen_height);
			for(int i=0;i<18;i++){
				if(hrfAttack[i].en){
					g.setClip(hrfAttack[i].xpos,hrfAttack[i].ypos,hrfAttack[i].chWd,chHe);
					g.drawImage(mama.Harfler,hrfAttack[i].xpos-hrfAttack[i].chPos,hrfAttack[i].ypos,Graphics.TOP | Graphics.LEFT);
					
					}
				if(hrfCounter[i].en){
					g.setClip(hrfCounter[i].xpos,hrfCounter[i].ypos,hrfCounter[i].chWd,chHe);
					g.drawImage(mama.Harfler,hrfCounter[i].xpos-hrfCounter[i].chPos,hrfCounter[i].ypos,Graphics.TOP | Graphics.LEFT);
					}
				if(!expl[i].en){
					g.setClip(expl[i].xpos,expl[i].ypos,13,13);
					g.drawImage(mama.patlama,expl[i].xpos-13*expl[i].frame,expl[i].ypos,Graphics.TOP | Graphics.LEFT);
					}
			}
			g.setClip(0,0,screen_width,screen_height);
			g.setColor(255,0,0);
			// One red 3-by-1 dash per life, 4 pixels apart.
			for(int i=0;i<lives;i++) g.fillRect(2+i*4,2,3,1);
			g.fillRect(0,screen_height*(100-display)/100,screen_width,1);
			// After the level bonus, play keeps running for 8 more paints (frame 0 to 7) before
			// the level-done screen appears.
			if(nextLevel){
				frame++;
				if(frame>7){
				frame=0;gamestate=31;}
				
			}
			break;
		case 3:
			g.setColor(0,0,0);
			g.fillRect(0,0,screen_width,screen_height);g.setColor(0,255,0);
			// Highlight rows sit 14 pixels apart to match the item text at -14, 0, 14 and 28
			// around mid-screen; the rectangle runs past both sides, so only its top and bottom
			// edges show.
			switch(menuid){
				case 0:
					g.drawRect(-5,screen_height/2-15,screen_width+10,13);
					
					break;
				case 1:
					g.drawRect(-5,screen_height/2-1,screen_width+10,13);
					break;
				case 2:
					g.drawRect(-5,screen_height/2+13,screen_width+10,13);
					break;
				case 3:
					g.drawRect(-5,screen_height/2+27,screen_width+10,13);
					break;
			}
		
			// Each item is centred by its bitmap-font width: EXIT is 6+7+3+6 = 22 pixels, so on a
			// 176-pixel screen it starts at x 77.
			pngstring(g, "START", (screen_width-pngstringwidth("START"))/2, screen_height/2-14);
			pngstring(g, "ABOUT", (screen_width-pngstringwidth("ABOUT"))/2, screen_height/2);
			pngstring(g, "EXIT", (screen_width-pngstringwidth("EXIT"))/2, screen_height/2+14);
			pngstring(g, "TOPTEN", (screen_width-pngstringwidth("TOPTEN"))/2, screen_height/2+28);
			break;
		case 4:
			g.setColor(glow,glow,glow);
			if(glow>0) glow-=10;
			if(glow<0)glow=0;
			// Copies the score into h before keyReleased calls h.checkIfTopTenScore.
			h.score=score;
			g.fillRect(0,0,screen_width,screen_height);
			g.drawImage(mama.back, screen_width/2 , screen_height/2, Graphics.HCENTER+Graphics.VCENTER);
			g.setColor(43,203,0);
			g.fillRect(0,screen_height-23,screen_width,23);
			g.setColor(255,255,255);
			g.drawString("Enter an any key", 0, screen_height-2, Graphics.BOTTOM | Graphics.LEFT);
			
			g.drawImage(mama.splash, screen_width/2 , goy+mama.splash.getHeight()/2, Graphics.HCENTER+Graphics.VCENTER);
			goy+=vy;
			if(goy>screen_height-54)vy*=-1;
			if(goy<0)vy*=-1;
			break;
		case 7:
			g.setColor(0,0,0);
			g.fillRect(0,0,screen_width,screen_height);
			// Runs on every paint while the state stays 7, so mama.hscr is called on each frame
			// until the state changes.
			gameover=true;
			mama.hscr();
			
			
			break;
		case 21:
			gamestate=2;
		break;
		case 31:
			// Counts paints on the level screen; keyPressed accepts a key here only once frame is
			// above 5.
			frame++;
			nextLevel=false;
			g.setColor(0,0,0);
			g.fillRect(0,0,screen_width,screen_height);
			g.drawImage(mama.back, screen_width/2 , screen_height/2, Graphics.HCENTER+Graphics.VCENTER);
			g.setColor(0,255,0);
			g.drawString("Enter an any key", 0, screen_height-2, Graphics.BOTTOM | Graphics.LEFT);
			g.drawString("Score:"+String.valueOf(score), 0, 2, Graphics.TOP | Graphics.LEFT);
			break;
		case 99:
			g.setColor(0,0,0);
			g.fillRect(0,0,screen_width,screen_height);
			break;
		}
	}
	
	protected void keyPressed(int keyCode) {
		
		// These are separate ifs, so a state set by one branch is seen by the later ones; leaving
		// state 1 gives state 3, which none of them handle.
		if(gamestate==1){
		resetharf();
		frame=0;
		gamestate=3;}
		
		if(gamestate==2){
			switch (keyCode) {
			}
		}
		// The new level's background cycles through six images by level%6.
		if(gamestate==31 && frame>5){level++;mama.loadback(level%6);gamestate=2;}
		
		if(gamestate==21 && frame>5){
			gamestate=2;
			try{mama.splash = Image.createImage("/gameover.png");}
			catch(IOException ex){System.out.println("/bs.png");}
		}
		repaint();
	}

	protected void keyReleased(int keyCode) {
		
		if(gamestate==2){
			switch(keyCode){
			
			case -7:
			if(mama.paused)devam();
			else dondur();
			break;
			
			case -6: 	
			if(mama.paused)devam();			
			else
			dondur();
			break;
			// Keys work like multi-tap: each key owns a block of indices, here 0 to 2. Repeated
			// presses step through the block and wrap, so from 2 a press gives 0, and from any
			// index outside the block it jumps to 0.
			case KEY_NUM2:
			if(mLt>=0 && mLt<=2){
			mLt+=1;
			if(mLt>2)mLt=0;}
			else mLt=0;
					
			break;
			case KEY_NUM3:	

			if(mLt>=3 &&mLt<=5){
			mLt+=1;
			if(mLt>5)mLt=3;}
			else mLt=3;
				
			break;
			case KEY_NUM4:
			
			if(mLt>=6 && mLt<=8){
			mLt+=1;
			if(mLt>8)mLt=6;}
			else mLt=6;
					
			break;
			case KEY_NUM5:
				
			if(mLt>=9 && mLt<=11){
			mLt+=1;
			if(mLt>11)mLt=9;}
			else mLt=9;
						
			break;
			case KEY_NUM6:
				
			if(mLt>=12 &&mLt<=14){
			mLt+=1;
			if(mLt>14)mLt=12;}
			else mLt=12;
					
			break;
			// Keys 7 and 9 own four letters each (15 to 18 and 22 to 25) and the others own three,
			// so all 26 indices are covered.
			case KEY_NUM7:
			if(mLt>=15 &&mLt<=18){
			mLt+=1;
			if(mLt>18)mLt=15;}
			else mLt=15;
			
			break;
			case KEY_NUM8:
			if(mLt>=19 &&mLt<=21){
			mLt+=1;
			if(mLt>21)mLt=19;}
			else mLt=19;
			break;
			case KEY_NUM9:
			if(mLt>=22 &&mLt<=25)		{
			mLt+=1;
			if(mLt>25)mLt=22;}
			else mLt=22;
		
			break;
			}
			// Runs after every key release in play, so a newly chosen letter fires at once at any
			// matching attacker instead of waiting for the next tick.
			hrfMine.setHarf(mLt);
			checkCounter();
		}
		else if (gamestate==3){
		// menuid wraps within 0..3.
		switch (getGameAction(keyCode)) {	
		case UP:
		menuid--;
		if(menuid<0)menuid=3;
		break;
		case DOWN:
		menuid++;
		if(menuid>3)menuid=0;
		break;
		// FIRE acts on the highlighted row: start, about, exit, top ten.
		case FIRE:
			switch(menuid){
			case 0:
			mama.strt();
			break;
			case 1:
				mama.paused=false;
				mama.shelp();
			break;
			case 2:
				mama.destroyApp(true);
				mama.notifyDestroyed();
			break;
			case 3:
			mama.stten();
			break;
			}
			break;
		default:
			switch(keyCode){
			case -7:
				if(mama.paused)devam();
				else dondur();
				break;
			case -6: 	
				if(mama.paused)devam();			
				else
				dondur();
				break;
			}
			break;
		}	
		
		repaint();	
		}
		else if(gamestate==99){
			mama.shelp();
		}
		else if(gamestate==4){
			// On the game-over screen any key release leads either to high-score entry (state 7)
			// or straight back to mama.strt.
			if(h.checkIfTopTenScore()){
				gamestate=7;
			}
			else mama.strt();
		}
	}


	public void hazir() {
		gameover=false;
		nextLevel=false;
		loop=false;
		frame=0;menuid=0;
		score=0;
		// fire_delay starts at 300, above the tick threshold of 80-level*2, so the first tick in
		// play launches a word at once.
		level=0;glow=0;fire_delay=300;mLt=0;display=0;lives=3;
		hrfMine.setHarf(mLt);
		try{mama.splash = Image.createImage("/splash.png");}
		catch(IOException ex){System.out.println("/splash.png");}
		mama.loadback(0);
		for(int i=0;i<18;i++){hrfAttack[i].disable();hrfCounter[i].disable(); expl[i].en=true;}
		// State 21 is kept, so a reset made while in 21 does not fall back to the splash.
		if(gamestate!=21)gamestate=1;
		}
	
	
	public void resetharf(){	
		for(int i=0;i<18;i++){hrfAttack[i].disable();hrfCounter[i].disable(); expl[i].en=true;}
	}
	
	public int abs(int i){
	int c=0;
		if (i>0)c=i;
		else c=i*-1;
	return c;
	}
	
	
	/**
	 * Returns a value in 0..ul-1, taken from the product of two random ints with overflow wrapping
	 * and the sign dropped; ul must be positive, because % by zero throws outside the try.
	 */
	public int getarandomval(int ul){
		boolean fault=true;  
		int val=0,val1=0,val2=0;
		while(fault){  
			try{  
				val1=Rnd.nextInt();
				val2=Rnd.nextInt();val=val1*val2;		
				if(val<0) val*=-1; 
				fault = false;  
			}  
			catch(ArithmeticException ae){  
				fault = true;  
			}  
		}
		return val%ul;
	}
	
	
	/**
	 * Pause saves the current state in mama.ogs and shows the menu; devam restores that state and
	 * clears ogs, so the two must be used in pairs.
	 */
	public void dondur(){
		mama.paused=true;
		mama.ogs=gamestate;
		gamestate=3;
	}
	
	public void devam(){
		mama.paused=false;
		gamestate=mama.ogs;
		mama.ogs=0;
		}
	
	
	/**
	 * Works like dondur, but switches to state 99 and shows a help Form that is built once and
	 * kept in h.helpScreen.
	 */
	public void helpgir(){
		mama.paused=true;
		mama.ogs=gamestate;
		gamestate=99;
		if (h.helpScreen==null) {
			h.helpScreen = new Form("YARDIM");
			h.helpScreen.append(mama.Hlp);
			h.helpScreen.append("* Contract coming words by typing.\n");
			h.helpScreen.append("* the more words you write the more meat you see...\n");
			h.helpScreen.append("* write letters with orange buttons.\n");
			h.helpScreen.append("* enter menu with green ones.\n");
			}
		h.helpScreen.addCommand(mama.okCommand);
      	h.helpScreen.setCommandListener(mama);
      	Display.getDisplay(mama).setCurrent(h.helpScreen);	
	}
	
	
	
	/**
	 * Draws one glyph per char from mama.Alpha1, advancing x by each width; the clip is reset
	 * afterward because drawchar leaves it on the last glyph.
	 */
	public void pngstring(Graphics g, String Str, int x, int y){
		
	int clipw;
	byte[] bites;
	char ca;
	int clppntr=0;
	bites=Str.getBytes();
	for(int i=0;i<bites.length;i++){
		ca = Str.charAt(i);
		clipw=returncharwidth(ca);
		drawchar(g,returncharpos(ca),clipw,x+clppntr,y);
		clppntr+=clipw;}
		g.setClip(0,0,screen_width,screen_height);
	}

	public int pngstringwidth(String Str){
	int clipw;
	byte[] bites;
	char ca;
	int clppntr=0;
	bites=Str.getBytes();
	for(int i=0;i<bites.length;i++){
		ca = Str.charAt(i);
		clipw=returncharwidth(ca);
		clppntr+=clipw;
	}
	return clppntr;
	}


	/**
	 * returncharpos must stay the running sum of these widths: A at 0 with width 7 puts B at 7,
	 * and B with width 6 puts C at 13.
	 */
	public int returncharwidth(char thischar){
	if(thischar=='A')return 7;
	if(thischar=='B')return 6;
	if(thischar=='C')return 7;
	if(thischar=='c')return 7;
	if(thischar=='D')return 7;
	if(thischar=='E')return 6;
	if(thischar=='F')return 7;
	if(thischar=='G')return 7;
	if(thischar=='g')return 7;
	if(thischar=='H')return 8;
	if(thischar=='I')return 3;
	if(thischar=='i')return 4;
	if(thischar=='J')return 6;
	if(thischar=='K')return 8;
	if(thischar=='L')return 5;
	if(thischar=='M')return 8;
	if(thischar=='N')return 7;
	if(thischar=='O')return 7;
	if(thischar=='o')return 7;
	if(thischar=='P')return 7;
	if(thischar=='Q')return 7;
	if(thischar=='R')return 8;
	if(thischar=='S')return 6;
	if(thischar=='s')return 6;
	if(thischar=='T')return 6;
	if(thischar=='U')return 6;
	if(thischar=='u')return 6;
	if(thischar=='V')return 8;
	if(thischar=='W')return 9;
	if(thischar=='X')return 7;
	if(thischar=='Y')return 7;
	if(thischar=='Z')return 7;
	if(thischar=='1')return 4;
	if(thischar=='2')return 6;
	if(thischar=='3')return 6;
	if(thischar=='4')return 7;
	if(thischar=='5')return 6;
	if(thischar=='6')return 6;
	if(thischar=='7')return 6;
	if(thischar=='8')return 7;
	if(thischar=='9')return 6;
	if(thischar=='0')return 7;
	if(thischar=='?')return 6;
	if(thischar==':')return 3;
	if(thischar=='.')return 3;
	// Unlisted chars, space included, get width 5 and position -5, which draws the strip 5 pixels
	// to the right of the window and so leaves a blank gap.
	return 5;
	}
	
	public int returncharpos(char thischar){
	if(thischar=='A')return 0;
	if(thischar=='B')return 7;
	if(thischar=='C')return 13;
	if(thischar=='c')return 20;
	if(thischar=='D')return 27;
	if(thischar=='E')return 34;
	if(thischar=='F')return 40;
	if(thischar=='G')return 47;
	if(thischar=='g')return 54;
	if(thischar=='H')return 61;
	if(thischar=='I')return 69;
	if(thischar=='i')return 72;
	if(thischar=='J')return 76;
	if(thischar=='K')return 82;
	if(thischar=='L')return 90;
	if(thischar=='M')return 95;
	if(thischar=='N')return 103;
	if(thischar=='O')return 110;
	if(thischar=='o')return 117;
	if(thischar=='P')return 124;
	if(thischar=='Q')return 131;
	if(thischar=='R')return 138;
	if(thischar=='S')return 146;
	if(thischar=='s')return 152;
	if(thischar=='T')return 158;
	if(thischar=='U')return 164;
	if(thischar=='u')return 170;
	if(thischar=='V')return 176;
	if(thischar=='W')return 184;
	if(thischar=='X')return 193;
	if(thischar=='Y')return 200;
	if(thischar=='Z')return 207;
	if(thischar=='1')return 214;
	if(thischar=='2')return 218;
	if(thischar=='3')return 224;
	if(thischar=='4')return 230;
	if(thischar=='5')return 237;
	if(thischar=='6')return 243;
	if(thischar=='7')return 249;
	if(thischar=='8')return 255;
	if(thischar=='9')return 262;
	if(thischar=='0')return 268;
	if(thischar=='?')return 275;
	if(thischar==':')return 281;
	if(thischar=='.')return 284;
	return -5;
	}

	
	public void drawchar(Graphics g, int charpos, int clipw, int x, int y){
	int cliph=mama.Alpha1.getHeight();
	g.setClip(x,y,clipw,cliph);
	g.drawImage(mama.Alpha1,x-charpos, y, Graphics.TOP | Graphics.LEFT);
	}
	
	
	
	/**
	 * Busy-waits for s ms, holding the calling thread and the CPU the whole time.
	 */
	public void gecik(int s){
	int tn = (int)System.currentTimeMillis();
	int to = (int)System.currentTimeMillis();
	while((tn-to)<s){tn=(int)System.currentTimeMillis();}
	}
	
	public harf hrfMine;
	
	public harf hrfAttack[]=new harf[18];
	public harf hrfCounter[]=new harf[18];
	
	public exp expl[]=new exp[18];
	
	public int score;
	public int lives,fire_delay;
	public int glow=0;
	public void tick(){
		
		// Runs every tick, so a word that has just spawned is countered if it shows the selected
		// letter, even without a key release.
		checkCounter();
		
		fire_delay++;
		
		// A word launches every 81-level*2 ticks: every 81 at level 0, and every tick from level
		// 40 on.
		if(fire_delay>(80-level*2)){
			fire_delay=0;
			fireLetter();
		}
		
		
		for(int i=0;i<18;i++){
			if(hrfAttack[i].en){
			hrfAttack[i].update();
			// An attack letter that fails check costs a life through endGame, while a failed
			// counter is simply dropped.
			if(!hrfAttack[i].check(screen_width,screen_height)){hrfAttack[i].en=false;endGame();}
			}
			if(hrfCounter[i].en){
			hrfCounter[i].update();
			if(!hrfCounter[i].check(screen_width,screen_height)){hrfCounter[i].en=false;}
			}
			if(!expl[i].en){
			expl[i].update();
			}
		}
		
		for(int i=0;i<18;i++){
			if(hrfCounter[i].en && hrfCounter[i].attackId>=0){
				// Only the vertical gap, under 4 pixels, is tested between a counter and the
				// attacker named by its attackId.
				if(abs(hrfCounter[i].ypos-hrfAttack[hrfCounter[i].attackId].ypos)<4){
					crtExplosion(hrfCounter[i].xpos,hrfCounter[i].ypos);
					updateScore();
					hrfAttack[hrfCounter[i].attackId].disable();
					hrfCounter[i].disable();
				}
			}
		}
		
	}
	
	
	/**
	 * Each hit is worth 4 points and one step of display. On the 101st step the level ends: a
	 * bonus of 100+level*100 (300 at level 2), 4 points for each remaining attacker as it
	 * explodes, and an extra life.
	 */
	public void updateScore(){
		score+=4;
		display++;
		if(display>100) {
			display=0;
			score+=100+level*100;
			for(int i=0;i<18;i++) if(hrfAttack[i].en){
				crtExplosion(hrfAttack[i].xpos,hrfAttack[i].ypos);
				hrfAttack[i].disable();
				score+=4;
			}
			frame=0;
			lives++;
			nextLevel=true;
		}
	}
	
	/**
	 * With 3 lives the fourth miss ends the game, since lives must drop below 0; that last loss
	 * switches to state 4 with the game-over image.
	 */
	public void endGame(){
		lives--;
		if(lives<0){
			try{mama.splash = Image.createImage("/gameover.png");}
			catch(IOException ex){System.out.println("/gameover.png");}
			gamestate=4;
		}
		else glow=255;
	}
	
	/**
	 * Takes the first free slot and exits by pushing i past the end; with all 18 busy the
	 * explosion is dropped.
	 */
	public void crtExplosion(int x, int y){
	
		for(int i=0;i<18;i++){
		  if(expl[i].en){
			expl[i].activate(x,y);
			i=19;
		  }
		}
	}
	
	
	/**
	 * Synchronized because the timer thread (through tick) and key handling (through keyReleased)
	 * both call it. It picks the active, not yet countered attacker with the selected letter that
	 * is lowest on screen; since yakin starts at 0, one still at ypos 0 is never picked.
	 */
	public synchronized void checkCounter(){
		int counterId=-1;
		int yakin=0;
		for(int i=0;i<18;i++){
			if(hrfAttack[i].en && !hrfAttack[i].countered){ if(hrfAttack[i].chId==hrfMine.chId && hrfAttack[i].ypos>yakin){ counterId=i; yakin=hrfAttack[i].ypos;}}
		}
		if(counterId!=-1){fireCounter(counterId);}
	}
	
	/**
	 * Takes the first free counter slot and launches it from bottom centre toward the attacker's
	 * x, faster at higher levels (vy -1 at levels 0 and 1, -2 at 2 and 3). It marks the attacker
	 * as countered; with no free slot nothing fires and the attacker stays eligible.
	 */
	public void fireCounter(int cntId){
		for(int i=0;i<18;i++){
		  if(!hrfCounter[i].en){
			hrfCounter[i].enable();
			hrfCounter[i].xpos=screen_width/2;
			hrfCounter[i].xtarget=hrfAttack[cntId].xpos;
			hrfCounter[i].vy=-1-level/2;
			hrfCounter[i].ypos=screen_height;
			hrfCounter[i].setHarf(hrfMine.chId);
			hrfCounter[i].attackId=cntId;
			hrfAttack[cntId].countered=true;
			i=19;
		  }
		}
	}
	
	
	/**
	 * A word spawns only when free slots outnumber its letters, and it is centred using glyph
	 * widths plus one pixel per letter. With widths 7, 7 and 6 on a 176-pixel screen, kelime_wd is
	 * 23 and the letters start at 77, 85 and 93. Letters fill free slots in slot order, so they
	 * may not be adjacent.
	 */
	public void fireLetter(){
	      String kelime=liste.getword(getarandomval(liste.wrdCnt));
	      int len=kelime.length();
	      int bos_cnt=0;
	      for(int i=0;i<18;i++){
	    	  if(!hrfAttack[i].en){
	    		  bos_cnt++;
	    	  }
	      }
	      int kelime_wd=0;
	      for(int i=0;i<len;i++){
	    	  kelime_wd+=hrfMine.getCharWidth(kelime.charAt(i));
	      }
	      kelime_wd+=len;
	      int kelime_pntr=0;
	      int str_pntr=0;
	      if(bos_cnt>len){
		      for(int i=0;i<18;i++){
		    	  if(!hrfAttack[i].en){
		    		  hrfAttack[i].enable();
		    		  hrfAttack[i].xpos=screen_width/2-kelime_wd/2+kelime_pntr+str_pntr;
		    		  hrfAttack[i].xtarget=screen_width/2-kelime_wd/2+kelime_pntr+str_pntr;
		    		  // Fall speed is 1 at level 0; at level 3, getarandomval(4)/2 gives 0 or 1,
		    		  // so the speed is 1 or 2.
		    		  hrfAttack[i].vy=1+getarandomval(level+1)/2;
		    		  hrfAttack[i].ypos=0;
		    		  hrfAttack[i].setChar(kelime.charAt(str_pntr)) ;
		    		  kelime_pntr+=hrfMine.getCharWidth(kelime.charAt(str_pntr));	    
		    		  str_pntr++;
		    		  if(str_pntr==len)break;
		    	  }
		      }      
	      }
	      System.out.println("fireletter ok...");
}
	
	
	
	
	// falling random letters behind the splash screen
	public void matrix(){
	   
		// Refills only the first index where either slot is free, then leaves the loop by setting
		// i to 20, so at most one attack and one counter letter appear per call.
		for(int i=0;i<18;i++){
			boolean fired=false;
			if(!hrfAttack[i].en){
				hrfAttack[i].enable();
				hrfAttack[i].xpos=getarandomval(screen_width);
				hrfAttack[i].xtarget=hrfAttack[i].xpos;
				hrfAttack[i].vy=1+getarandomval(3);
				hrfAttack[i].ypos=0;
				// Lifespan is drawn from 0 up to screen_height/vy minus one.
				hrfAttack[i].lifespan=getarandomval(screen_height/hrfAttack[i].vy);
				hrfAttack[i].setHarf(getarandomval(25)) ;
				fired=true;
			}
			if(!hrfCounter[i].en){
				hrfCounter[i].enable();
				hrfCounter[i].xpos=getarandomval(screen_width);
				hrfCounter[i].xtarget=hrfAttack[i].xpos;
				hrfCounter[i].vy=1+getarandomval(3);
				hrfCounter[i].ypos=0;
				hrfCounter[i].lifespan=getarandomval(screen_height/hrfCounter[i].vy);
				hrfCounter[i].setHarf(getarandomval(25)) ;
				fired=true;
			}
			if(fired)i=20;
		}
		
		  // Every slot is updated whether enabled or not; a letter whose lifespan reads 0
		  // afterwards bursts and frees its slot.
		  for(int i=0;i<18;i++){hrfCounter[i].update(); hrfAttack[i].update(); expl[i].update();	
		  	if(hrfAttack[i].lifespan==0){crtExplosion(hrfAttack[i].xpos,hrfAttack[i].ypos);	hrfAttack[i].disable(); }	
		  	if(hrfCounter[i].lifespan==0){crtExplosion(hrfCounter[i].xpos,hrfCounter[i].ypos);	hrfCounter[i].disable(); }
		  }
		
	}
	
	
}
