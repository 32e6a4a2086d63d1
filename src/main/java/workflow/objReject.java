/*
 * Holds two lists of string-to-integer pairs and renders them as {"title":{...},"options":[...]}.
 * getTittleTS folds all tittle pairs into one object, while getOptionsTS turns each ptions pair
 * into its own array item.
 */
package workflow;

import java.util.AbstractMap;
import java.util.ArrayList;

public class objReject {

    private ArrayList<AbstractMap.SimpleEntry<String,Integer>> tittle=new ArrayList<>();
    private ArrayList<AbstractMap.SimpleEntry<String,Integer>> ptions=new ArrayList<>();

    public ArrayList<AbstractMap.SimpleEntry<String, Integer>> getTittle() {
        return tittle;
    }

    public void setTittle(ArrayList<AbstractMap.SimpleEntry<String, Integer>> tittle) {
        this.tittle = tittle;
    }

    public ArrayList<AbstractMap.SimpleEntry<String, Integer>> getPtions() {
        return ptions;
    }

    public void setPtions(ArrayList<AbstractMap.SimpleEntry<String, Integer>> ptions) {
        this.ptions = ptions;
    }

    @Override
    public String toString() {
        String inicio="{";
        String fin="}";
        String title=String.format("\"title\":%s,",getTittleTS());
        String options=String.format("\"options\":%s",getOptionsTS());

        return inicio+title+options+fin;
    }

    /**
     * Writes every pair into the same braces rather than one object per pair. One pair
     * ("Reason",4) gives {"text":"Reason","id":4}. Two pairs give
     * {"text":"a","id":1,"text":"b","id":2}, repeating the keys. An empty list gives {}.
     */
    public String getTittleTS(){
        String inicio="{";
        String cuerpo="";
        String coma="";
        for(AbstractMap.SimpleEntry<String,Integer> absMap:this.tittle){
            cuerpo+=coma+String.format("\"text\":\"%s\",",absMap.getKey());
            coma=",";
            cuerpo+=String.format("\"id\":%s", absMap.getValue());
        }
        String fin="}";

        return inicio+cuerpo+fin;
    }

    /**
     * Each pair becomes its own {"text":key,"value":number} item, with the number unquoted; a null
     * Integer prints as null. Items are comma-separated, and an empty list gives [].
     */
    public String getOptionsTS(){
        String inicio="[";
        String cuerpo="";
        String coma="";
        for(AbstractMap.SimpleEntry<String,Integer> absMap:this.ptions){
            String ini2="{";
            String strtxt=String.format("\"text\":\"%s\",",absMap.getKey());
            String strvalue=String.format("\"value\":%s",absMap.getValue());
            String fin="}";

            cuerpo+=coma+ini2+strtxt+strvalue+fin;
            coma=",";
        }
        String fin="]";

        return inicio+cuerpo+fin;
    }


}
