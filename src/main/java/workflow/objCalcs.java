/*
 * Gathers executive text pairs, button flags, a commission entry and two objC01 summaries, and
 * toString assembles them into one JSON-shaped object. The parts are written in a fixed order:
 * discountSummary, totalCommissions, incomeSummary, buttons, executiveData. Each helper returns a
 * self-contained fragment, and toString adds the key names and the commas between fragments.
 */
package workflow;

import java.util.AbstractMap;
import java.util.ArrayList;

public class objCalcs {

    /**
     * Each pair becomes one array item in getExecutiveDataTS; the key is written as "text" and the
     * value as "description".
     */
    private ArrayList<AbstractMap.SimpleEntry<String,String>> executiveData = new ArrayList<>();
    /**
     * Each pair becomes one member of the buttons object. The key is the JSON key, and the Boolean
     * is written bare, so true, false or null appear unquoted.
     */
    private ArrayList<AbstractMap.SimpleEntry<String,Boolean>> buttons = new ArrayList<>();
    /**
     * Starts as a default objElements, so getTotalCommissionsTS prints empty text and quantity "0"
     * until it is replaced.
     */
    private objElements totalCommissions = new objElements();
    private objC01 discountSummary = new objC01();
    private objC01 incomeSummary = new objC01();

    public objCalcs(){

    }

    public ArrayList<AbstractMap.SimpleEntry<String, String>> getExecutiveData() {
        return executiveData;
    }

    public void setExecutiveData(ArrayList<AbstractMap.SimpleEntry<String, String>> executiveData) {
        this.executiveData = executiveData;
    }

    public ArrayList<AbstractMap.SimpleEntry<String, Boolean>> getButtons() {
        return buttons;
    }

    public void setButtons(ArrayList<AbstractMap.SimpleEntry<String, Boolean>> buttons) {
        this.buttons = buttons;
    }

    public objElements getTotalCommissions() {
        return totalCommissions;
    }

    public void setTotalCommissions(objElements totalCommissions) {
        this.totalCommissions = totalCommissions;
    }

    public objC01 getDiscountSummary() {
        return discountSummary;
    }

    public void setDiscountSummary(objC01 discountSummary) {
        this.discountSummary = discountSummary;
    }

    public objC01 getIncomeSummary() {
        return incomeSummary;
    }

    public void setIncomeSummary(objC01 incomeSummary) {
        this.incomeSummary = incomeSummary;
    }

    public objCalcs(ArrayList<AbstractMap.SimpleEntry<String, String>> executiveData, ArrayList<AbstractMap.SimpleEntry<String, Boolean>> buttons, objElements totalCommissions, objC01 discountSummary, objC01 incomeSummary) {
        this.executiveData = executiveData;
        this.buttons = buttons;
        this.totalCommissions = totalCommissions;
        this.discountSummary = discountSummary;
        this.incomeSummary = incomeSummary;
    }

    /**
     * The two summaries are rendered through their own toString. A summary set to null through a
     * setter or the constructor makes this throw NullPointerException.
     */
    @Override
    public String toString() {
        String inicio="{";
        String discountSummary=String.format("\"discountSummary\":%s,",this.discountSummary.toString());
        String totalCommissions=String.format("\"totalCommissions\":%s,",getTotalCommissionsTS());
        String incomeSummary=String.format("\"incomeSummary\":%s,",this.incomeSummary.toString());
        String buttons=String.format("\"buttons\":%s,",getButtonsTS());
        String executiveData=String.format("\"executiveData\":%s",getExecutiveDataTS());
        String fin="}";

        return inicio+discountSummary+totalCommissions+incomeSummary+buttons+executiveData+fin;
    }

    /**
     * Writes only text and quantity from totalCommissions, both quoted. Unlike
     * objElements.toString it leaves out id and showButton, so text "Total" with quantity "150"
     * becomes {"text":"Total","quantity":"150"}.
     */
    public  String getTotalCommissionsTS(){
        String inicio="{";
        String text=String.format("\"text\":\"%s\",",this.totalCommissions.getText());
        String quantity=String.format("\"quantity\":\"%s\"", this.totalCommissions.getQuantity());
        String fin="}";

        return inicio+text+quantity+fin;
    }
    /**
     * Produces an object, not an array. For [("edit",true),("send",false)] the loop writes
     * "edit":true, then a comma and "send":false, giving {"edit":true,"send":false}. An empty list
     * gives {}, and a repeated key is written twice.
     */
    public  String getButtonsTS(){
        String inicio="{";
        String cuerpo="";
        String coma="";
        for(AbstractMap.SimpleEntry<String, Boolean> absMap:this.buttons){

            cuerpo+=String.format("%s\"%s\":%s", coma,absMap.getKey(),absMap.getValue());
            coma=",";
        }
        String fin="}";

        return inicio+cuerpo+fin;
    }

    /**
     * Turns one pair into {"text":key,"description":value}. A null key or value appears as the
     * quoted word null, because %s prints null that way.
     */
    public  String getExecutiveDataSecondTS(AbstractMap.SimpleEntry<String, String> absMap){
        String inicio="{";
        String text=String.format("\"text\":\"%s\",", absMap.getKey());
        String description=String.format("\"description\":\"%s\"", absMap.getValue());
        String fin ="}";


        return inicio+text+description+fin;
    }
    /**
     * Joins the per-pair objects with commas and wraps them in brackets. An empty list gives [],
     * and one pair gives a one-item array with no comma.
     */
    public  String getExecutiveDataTS(){
        String inicio="[";
        String cuerpo="";
        String coma="";
        for(AbstractMap.SimpleEntry<String, String> absMap:this.executiveData){
            cuerpo+=coma+getExecutiveDataSecondTS(absMap);
            coma=",";
        }
        String fin="]";


            return inicio+cuerpo+fin;
    }


}
