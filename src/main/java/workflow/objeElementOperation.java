/*
 * Turns a grid of string rows plus a list of column titles into a JSON-like text. toString joins
 * the arrays produced by getContentTS and getTitlesTS. Each of these hands one row or one title to
 * its SecondTS helper. Commas are inserted by carrying a separator that is empty only for the
 * first item.
 */
package workflow;

import java.util.ArrayList;

import utils.Convertor;

public class objeElementOperation {
    private ArrayList<ArrayList<String>> content = new ArrayList<ArrayList<String>>();
    private ArrayList<objElementTitle> titles = new ArrayList<objElementTitle>();

    public objeElementOperation(ArrayList<ArrayList<String>> content, ArrayList<objElementTitle> titles) {
        this.content = content;
        this.titles = titles;
    }

    public objeElementOperation() {
    }
    
    

    public ArrayList<ArrayList<String>> getContent() {
        return content;
    }

    public void setContent(ArrayList<ArrayList<String>> content) {
        this.content = content;
    }

    public ArrayList<objElementTitle> getTitles() {
        return titles;
    }

    public void setTitles(ArrayList<objElementTitle> titles) {
        this.titles = titles;
    }
 
    
    @Override
    public String toString() {
        String inicio = "{";
        String content = "\"content\":"+this.getContentTS()+",";
        String titles = "\"titles\":"+this.getTitlesTS();
        String fin = "}";
        return inicio + content + titles + fin;

    }
    
    public String getContentTS(){
        String inicio = "[";
        String cuerpo = "";
        String coma = "";
        for (ArrayList<String> obEl : content) {
            // Rows are joined with a bare comma, while cells inside a row are joined with a comma
            // and a space.
            cuerpo = cuerpo+coma+getContentSecondTS(obEl);
            coma = ",";
        }
        String fin = "]";
        return inicio+cuerpo+fin;
    }
    
    public String getContentSecondTS(ArrayList<String> obEl){
        String inicio = "[";
        String cuerpo = "";
        String coma = "";
        for (String obEl2 : obEl) {
            if(obEl2 != null){
                
                        // Backslashes are escaped and double quotes become spaces, so a value
                        // cannot break or close its surrounding quotes early.
                        obEl2 = obEl2.replace("\\", "\\\\").replaceAll("\"", " ");

                
            }
            
            // A null cell skips the escaping above and is formatted as the text null inside
            // quotes. Because the first separator is empty, a row of a and b yields [ "a", "b"].
            cuerpo = cuerpo+String.format("%s \"%s\"", coma,obEl2);
            coma = ",";
        }
        String fin = "]";
        return inicio+cuerpo+fin;
    }
    
    public String getTitlesTS(){
        String inicio = "[";
        String cuerpo = "";
        String coma = "";
        for (objElementTitle objTitle : titles) {
            cuerpo = cuerpo+coma+getTitlesSecondTS(objTitle);
            coma = ",";
        }
        String fin = "]";
        return inicio+cuerpo+fin;
    }
    
    public String getTitlesSecondTS(objElementTitle objTitle){
        String inicio = "{";
        // Only the title text passes through Convertor.escapeJson; the priority on the next line
        // is appended as it is.
        String text = "\"text\":" + "\""+Convertor.escapeJson(objTitle.getText())+"\""+",";
        // The priority is written under the key quantity, without quotes around its value.
        String priority = "\"quantity\":"+objTitle.getPriority();
        String fin = "}";
        return inicio+text+priority+fin;
    }
    
    
}
