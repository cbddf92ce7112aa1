/**
 * Holds one falling letter: its position, speed, an x target it slides toward, a lifespan counter
 * and flags for active and countered. setHarf and setChar fill the same glyph data from either
 * side, an id 0 to 25 or a letter A to Z, giving chId, letter, width chWd and offset chPos. A
 * caller places and speeds the letter, calls update each step, tests it with check against the
 * screen size, and switches it with enable and disable.
 */
public class harf {
    public int xpos;
    public int ypos;
    public char letter;
    public int xtarget;
    /**
     * update counts it down by one and stops at 0; nothing here sets it above 0.
     */
    public int lifespan;
    public int vx=0;
    public int vy=0;
    public int chPos;
    public int chWd;
    public boolean en=true;
    /**
     * disable sets it and enable clears it, so it stays true until the letter is turned on again.
     */
    public boolean countered=false;
    public int chId;
    /**
     * disable sets it to -1; nothing else here writes it.
     */
    public int attackId;

    public harf(int tXp,int tYp,int tId){
        this.setPos(tXp, tYp);
        // Ids above 25 become 10, the letter K. Negative ids are kept, so setHarf matches no
        // branch, chId stays negative, and letter, chWd and chPos keep their defaults of char 0, 0
        // and 0.
        if (tId>25) tId=10;
        this.setHarf(tId);
        // A new letter starts off, with zero speed and lifespan, until enable turns it on.
        en=false;
        vx=vy=lifespan=0;
    }

    public void setPos(int xp,int yp){
        ypos=yp;
        // xtarget moves with xpos, so update does not slide the letter sideways until a caller
        // sets xtarget apart from xpos.
        xpos=xtarget=xp;
    }

    /**
     * Takes the y speed first and the x speed second, the reverse of setPos's argument order.
     */
    public void setSpeed(int yspd,int xspd){
        vy=yspd;
        vx=xspd;
    }

    public void update(){
        // Only vy moves the letter each step. x moves one pixel per call toward xtarget, and vx is
        // not read here. lifespan counts down and stops at 0.
        ypos+=vy;
        if (xpos<xtarget)xpos++;
        if (xpos>xtarget)xpos--;
        if (lifespan>0) lifespan--;
    }

    public void enable(){
        en=true;
        countered=false;
    }

    public void disable(){
        en=false;   
        countered=true;
        //Also clear the attack and letter ids
        attackId=-1;
        chId=-1;
    }

    public boolean check(int scrWdth,int scrHe){
        boolean retval=true;
        // Only the left, right and bottom edges are tested, each inclusive, and a negative ypos
        // above the top still passes. With width 176 and height 208, x 176 and y 208 pass, while x
        // 177 or y 209 fail.
        if (xpos<0) retval=false;
        if (xpos>scrWdth) retval=false;
        if (ypos>scrHe) retval=false;
        return retval;
    }

    /**
     * Returns the same widths that setChar and setHarf store in chWd; any character outside A to
     * Z, lowercase included, gets 5.
     */
    public int getCharWidth(char ch){
         if (ch=='A') return 5;
         if (ch=='B') return 5;
         if (ch=='C') return 5;
         if (ch=='D') return 5;
         if (ch=='E') return 4;
         if (ch=='F') return 4;
         if (ch=='G') return 6;
         if (ch=='H') return 5;
         if (ch=='I') return 1;
         if (ch=='J') return 4;
         if (ch=='K') return 5;
         if (ch=='L') return 4;
         if (ch=='M') return 7;
         if (ch=='N') return 5;
         if (ch=='O') return 7;
         if (ch=='P') return 5;
         if (ch=='Q') return 7;
         if (ch=='R') return 5;
         if (ch=='S') return 5;
         if (ch=='T') return 5;
         if (ch=='U') return 5;
         if (ch=='V') return 5;
         if (ch=='W') return 9;
         if (ch=='X') return 5;
         if (ch=='Y') return 5;
         if (ch=='Z') return 4;
         return 5;
    }
    
    public void setChar(char ch){
        letter=ch;
         // Only A to Z match; any other character sets letter but leaves chId, chWd and chPos from
         // the previous letter.
         if (letter=='A'){
             chId=0;
             chWd=5;
             chPos=0;
         }else if (letter=='B'){
             chId=1;
             chWd=5;
             chPos=5;
         }else if (letter=='C'){
             chId=2;
             chWd=5;
             chPos=10;
         }else if (letter=='D'){
             chId=3;
             chWd=5;
             chPos=15;
         }else if (letter=='E'){
             chId=4;
             chWd=4;
             chPos=20;
         }else if (letter=='F'){
             chId=5;
             chWd=4;
             chPos=24;
         }else if (letter=='G'){
             // Each chPos is the sum of the widths before it: G starts at 28, which is 5+5+5+5+4+4
             // for A to F.
             chId=6;
             chWd=6;
             chPos=28;
         }else if (letter=='H'){
             chId=7;
             chWd=5;
             chPos=34;
         }else if (letter=='I'){
             chId=8;
             chWd=1;
             chPos=39;
         }else if (letter=='J'){
             chId=9;
             chWd=4;
             chPos=40;
         }else if (letter=='K'){
             chId=10;
             chWd=5;
             chPos=44;
         }else if (letter=='L'){
             chId=11;
             chWd=4;
             chPos=49;
         }else if (letter=='M'){
             chId=12;
             chWd=7;
             chPos=53;
         }else if (letter=='N'){
             chId=13;
             chWd=5;
             chPos=60;
         }else if (letter=='O'){
             chId=14;
             chWd=7;
             chPos=65;
         }else if (letter=='P'){
             chId=15;
             chWd=5;
             chPos=72;
         }else if (letter=='Q'){
             chId=16;
             chWd=7;
             chPos=77;
         }else if (letter=='R'){
             chId=17;
             chWd=5;
             chPos=84;
         }else if (letter=='S'){
             chId=18;
             chWd=5;
             chPos=89;
         }else if (letter=='T'){
             chId=19;
             chWd=5;
             chPos=94;
         }else if (letter=='U'){
             chId=20;
             chWd=5;
             chPos=99;
         }else if (letter=='V'){
             chId=21;
             chWd=5;
             chPos=104;

         }else if (letter=='W'){
             chId=22;
             chWd=9;
             chPos=109;
         }else if (letter=='X'){
             chId=23;
             chWd=5;
             chPos=118;
         }else if (letter=='Y'){
             chId=24;
             chWd=5;
             chPos=123;
         }else if (letter=='Z'){
              chId=25;
              chWd=4;
              // Z ends the run at 128 plus its width 4, so offsets and widths together span 132.
              chPos=128;
         }
       
    }
    

    /**
     * chId is set before the branches, so an id outside 0 to 25 is stored while letter, chWd and
     * chPos keep their old values.
     */
    public void setHarf(int id){
        chId=id;
        if (id ==0){
            letter='A';
            chWd=5;
            chPos=0;
            
        }else if (id==1){
            letter='B';
            chWd=5;
            chPos=5;
        }else if(id ==2){
            letter='C';
            chWd=5;
            chPos=10;
        }
        else if(id ==3){
            letter='D';
            chWd=5;
            chPos=15;
        }
        else if(id ==4){
            letter='E';
            chWd=4;
            chPos=20;
        }
        else if(id ==5){
            letter='F';
            chWd=4;
            chPos=24;
        }
        else if(id ==6){
            letter='G';
            chWd=6;
            chPos=28;
        }
        else if(id ==7){
            letter='H';
            chWd=5;
            chPos=34;
        }
        else if(id ==8){
            letter='I';
            chWd=1;
            chPos=39;
        }
        else if(id ==9){
            letter='J';
            chWd=4;
            chPos=40;
        }
         else if(id ==10){
            letter='K';
            chWd=5;
            chPos=44;
        }
         else if(id ==11){
            letter='L';
            chWd=4;
            chPos=49;
        }
         else if(id ==12){
            letter='M';
            chWd=7;
            chPos=53;
        }
         else if(id ==13){
            letter='N';
            chWd=5;
            chPos=60;
        }
         else if(id ==14){
            letter='O';
            chWd=7;
            chPos=65;
        }
         else if(id ==15){
            letter='P';
            chWd=5;
            chPos=72;
        }
         else if(id ==16){
            letter='Q';
            chWd=7;
            chPos=77;
        }
         else if(id ==17){
            letter='R';
            chWd=5;
            chPos=84;
        }
         else if(id ==18){
            letter='S';
            chWd=5;
            chPos=89;
        }
         else if(id ==19){
            letter='T';
            chWd=5;
            chPos=94;
        }
         else if(id ==20){
            letter='U';
            chWd=5;
            chPos=99;
        }
         else if(id ==21){
            letter='V';
            chWd=5;
            chPos=104;

        }
         else if(id ==22){
            letter='W';
            chWd=9;
            chPos=109;
        }
         else if(id ==23){
            letter='X';
            chWd=5;
            chPos=118;
        }
         else if(id ==24){
            letter='Y';
            chWd=5;
            chPos=123;
        }
         else if(id ==25){
              letter='Z';
              chWd=4;
              chPos=128;
        }
    }
}
