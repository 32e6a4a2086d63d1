/*
 * Pairs a list of objElementTable entries with one objeElementOperation and offers two renderings.
 * toString writes both as {"operations":...,"comissions":[...]}. toStringTable writes only the
 * operation, under the key "process". The list is serialized field by field through
 * getComissionsTS and getTitlesSecondTS.
 */
package workflow;

import java.util.ArrayList;

public class objOperations {
    private ArrayList<objElementTable> comissions=new ArrayList<>();
    private objeElementOperation operations=new objeElementOperation();

    public objOperations() {
    }

    public objOperations(ArrayList<objElementTable> comissions, objeElementOperation operations) {
        this.comissions = comissions;
        this.operations = operations;
    }

    public ArrayList<objElementTable> getComissions() {
        return comissions;
    }

    public void setComissions(ArrayList<objElementTable> comissions) {
        this.comissions = comissions;
    }

    public objeElementOperation getOperations() {
        return operations;
    }

    public void setOperations(objeElementOperation operations) {
        this.operations = operations;
    }

    @Override
    public String toString() {
        String inicio="{";
        String total=String.format("\"operations\":%s,", this.operations.toString());
        String elements=String.format("\"comissions\":%s", getComissionsTS());
        String fin="}";

        return inicio+total+elements+fin;
    }
    /**
     * Leaves the comissions list out entirely and wraps only operations.toString, as
     * {"process":...}.
     */
    public String toStringTable(){
        String inicio="{";
        String total=String.format("\"process\":%s", this.operations.toString());
        String fin="}";
        return inicio+total+fin;
    }

    /**
     * The separator goes before each item, so two entries give [{...},{...}] with no spaces and an
     * empty list gives [].
     */
    public  String getComissionsTS(){
        String inicio="[";
        String cuerpo="";
        String coma="";
        for(objElementTable objTitle:this.comissions){
            cuerpo+=coma+getTitlesSecondTS(objTitle);
            coma=",";
        }
        String fin="]";


        return inicio+cuerpo+fin;
    }

    /**
     * Reads text and description through the getters and quotes both, producing the same shape as
     * objElementTable.toString; a null field prints as "null".
     */
    public  String getTitlesSecondTS(objElementTable objTitle){
        String inicio="{";
        String text=String.format("\"text\":\"%s\",",objTitle.getText());
        String description=String.format("\"description\":\"%s\"",objTitle.getDescription());
        String fin="}";
        return inicio+text+description+fin;
    }

}
