/**
 * Tracks one explosion at a point: activate sets frame 0 and clears en, and update advances
 * frames, setting en again after frame 6.
 */
public class exp {
    public boolean en=true;
    public int frame;
    public int xpos=0;
    public int ypos=0;

    public exp(){
        frame=6;
    }

    public void enable(){
        en=true;
    }

    public void activate(int x,int y){
        this.frame=0;
        xpos=x;
        ypos=y;
        en=false;
    }

    public void update(){
        frame++;
        if (frame>6){
            frame=0;
            this.enable();
        }
    }
}
