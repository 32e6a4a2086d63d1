/*
 * Describes one period with an active flag, an id, a name and a list of operation strings, and
 * serializes it as a JSON-shaped object. objPeriods.getPeriodsToString calls this toString for
 * each item in its list.
 */
package workflow;

import java.util.ArrayList;

public class objPeriod {

    private ArrayList<String> operatios= new ArrayList<>();
    private boolean active;
    private String id;
    private String name;

    public ArrayList<String> getOperatios() {
        return operatios;
    }

    public void setOperatios(ArrayList<String> operatios) {
        this.operatios = operatios;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public objPeriod(){

    }

    public objPeriod(ArrayList<String> p_operatios, boolean p_active, String p_id, String p_name){
        this.operatios = p_operatios;
        this.active = p_active;
        this.id = p_id;
        this.name = p_name;
    }

    /**
     * active is written bare while id and name are quoted, and the list appears under the key
     * "operations". Id "3", name "Q1", active true and operations a, b give
     * {"active":true,"id":"3","name":"Q1","operations":["a","b"]}.
     */
    @Override
    public String toString() {
        String inicio="{";
        String active=String.format("\"active\":%s,",this.active);
        String id=String.format("\"id\":\"%s\",",this.id);
        String name=String.format("\"name\":\"%s\",",this.name);
        String operatios=String.format("\"operations\":%s",getOperatiosToString());
        String fin="}";

        return inicio+active+id+name+operatios+fin;
    }

    /**
     * Quotes each string and joins the items with commas only, so an empty list gives [] and a
     * null id or name elsewhere is unaffected here.
     */
    public String getOperatiosToString(){
        String inicio="[";
        String cuerpo="";
        String coma="";
        for (String str_year: this.operatios){
            cuerpo+=String.format("%s\"%s\"", coma,str_year);
            coma=",";
        }
        String fin="]";

        return inicio+cuerpo+fin;
    }


}
