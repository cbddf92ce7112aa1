/*
 * Keeps a ten-row high-score table in a record store as "score:name" strings, plus an eleventh
 * record holding the last name entered. checkIfTopTenScore compares score with row 10 and loads
 * that name, and showTopTenForm fills the name field from it. setRecord inserts the score and name
 * into the sorted rows, and showTopTenScreen lists them in a form. An empty store is seeded before
 * either read.
 */
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

public class hlpvs {
    public Form helpScreen;
    public TextField nickInput;
    public RecordStore toptenScores;
    public Form toptenForm;
    public Form toptenScreen;

    public String lastNameEntered;
    /**
     * checkIfTopTenScore and setRecord compare it with stored rows; nothing here assigns it.
     */
    public int score;

    public hlpvs(){
        // If opening fails, the exception is ignored and toptenScores stays null.
        try{toptenScores=RecordStore.openRecordStore("TOPTEN_ESLESTIRMECE", true);}
        catch (Exception e){
        }
    }

    public void showTopTenScreen(){
        toptenScreen=new Form("TOP 10");
        try{
            if (toptenScores.getNumRecords()==0) populateTopTen();
            // Rows are read by ids 1 to 10, which stay fixed because setRecord only overwrites
            // them. Each row is split at its first colon into score and name.
            for (int i=1;i<11;i++){
               String data=new String(toptenScores.getRecord(i));
               toptenScreen.append(new StringItem("",i+". "+data.substring(0,data.indexOf(":"))+" - "+data.substring(data.indexOf(":")+1)+"\n"));
            }
        }catch(Exception e){System.out.println(e);}
    }

    public void kayitekle(int score, String name)throws Exception{
        String record = score+":"+name;
        toptenScores.addRecord(record.getBytes(), 0, record.getBytes().length);
    }

    /**
     * In a new store these rows get ids 1 to 10 in falling score order, and the "---" record
     * becomes id 11, the slot for the last name entered.
     */
    public void populateTopTen()throws Exception{
        kayitekle(1000,"ACE");
        kayitekle(600,"NOVA");
        kayitekle(450,"BLAZE");
        kayitekle(350,"ORBIT");
        kayitekle(300,"Pixel");
        kayitekle(250,"ZEN");
        kayitekle(200,"NightOwl");
        kayitekle(170,"SilverFin");
        kayitekle(150,"RedKite");
        kayitekle(50,"QUARK");
        toptenScores.addRecord("---".getBytes(), 0, 3);
    }

    public void showTopTenForm(){
        // Needs lastNameEntered from an earlier true checkIfTopTenScore. The "---" seed shows as
        // an empty field, and the field allows 15 characters, the same cap setRecord applies.
        if (lastNameEntered.equals("---")) lastNameEntered="";
        nickInput=new TextField("Name:",lastNameEntered,15,TextField.ANY);
        toptenForm=new Form("TOP 10");
        toptenForm.append("Congratulation!\nTOP You can enter TOP 10 table");
        toptenForm.append(nickInput);
    }

    public boolean checkIfTopTenScore(){
        try {
            if (toptenScores.getNumRecords()==0) populateTopTen();
            // A score equal to row 10's still qualifies; only a lower score returns false, and any
            // exception prints and also returns false.
            if (Integer.parseInt(new String(toptenScores.getRecord(10)).substring(0,new String(toptenScores.getRecord(10)).indexOf(":")))>score) return false;
            lastNameEntered=new String(toptenScores.getRecord(11));
            return true;
        } catch (Exception e) {
            System.out.println(e);
        }

        return false;
    }

    public void setRecord(String name){
        if (name.length()>15){
            name=name.substring(0,15);
        }
        // An empty name is saved as PLAYER.
        if (name.equals("")) name="PLAYER";
        int i=10;
        String thisScore=score+":"+name;
        try{
            // Walks up from row 10 to the first row whose score is at least the new one, shifts
            // the rows below it down by one, dropping old row 10, and writes the entry just under
            // it. With 350 in row 4 and 300 in row 5, score 320 stops at row 4, moves rows 5 to 9
            // into 6 to 10, and writes 320 into row 5.
            while (true){
                if (i<=0) break;
                String data=new String(toptenScores.getRecord(i));
                int storedScore=Integer.parseInt(data.substring(0,data.indexOf(":")));
                if ((storedScore>=score)||((i==1)&&(score>storedScore))){
                    for (int j=9;j>i;j--){
                        toptenScores.setRecord(j+1, new String(toptenScores.getRecord(j)).getBytes(), 0, new String(toptenScores.getRecord(j)).getBytes().length);
                    }
                    // At row 10 nothing lies below, so the entry replaces that row; at row 1 the
                    // entry goes above a lower leader, pushing it to row 2, or else below it.
                    if ((i==10)||(i==1)){
                        if (i==1){
                            if(score>storedScore){
                                toptenScores.setRecord(2, new String(toptenScores.getRecord(1)).getBytes(), 0, new String(toptenScores.getRecord(1)).getBytes().length);
                                toptenScores.setRecord(1, thisScore.getBytes(), 0, thisScore.getBytes().length);
                            }else{
                                toptenScores.setRecord(2, thisScore.getBytes(), 0, thisScore.getBytes().length);
                            }
                        }else{
                            toptenScores.setRecord(i, thisScore.getBytes(), 0, thisScore.getBytes().length);
                        }
                    }else{
                        toptenScores.setRecord(i+1, thisScore.getBytes(), 0, thisScore.getBytes().length);
                    }
                    // The name is kept in record 11 to fill the next name form.
                    toptenScores.setRecord(11, name.getBytes(), 0, name.getBytes().length);
                    break;
                }
                i--;
            }
        }catch(Exception e){}
    }
}
