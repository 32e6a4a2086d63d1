/*
 * Bundles a selected year, the list of available years, a list of objPeriod entries and a redirect
 * flag. toString writes them as one JSON-shaped object in the order year, years, redirecToList,
 * periods. Nested periods are rendered by objPeriod.toString through getPeriodsToString.
 */
package workflow;

import java.util.ArrayList;

public class objPeriods {
    private ArrayList<String> years=new ArrayList<>();
    private String year;
    private ArrayList<objPeriod> periods=new ArrayList<>();

    /**
     * Only the constructors and setRedirectToList change this, and every constructor except the
     * four-argument one leaves it false.
     */
    private boolean redirecToList=false;

    public boolean isRedirectToList() {
        return redirecToList;
    }

    public void setRedirectToList(boolean redirectToList) {
        this.redirecToList = redirectToList;
    }

    /**
     * The getter and setter use the raw ArrayList type, so any list can be stored.
     * getYearsToString treats each element as a String, so a non-String element makes that loop
     * throw ClassCastException.
     */
    public ArrayList getYears() {
        return years;
    }

    public void setYears(ArrayList years) {
        this.years = years;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public ArrayList<objPeriod> getPeriods() {
        return periods;
    }

    public void setPeriods(ArrayList<objPeriod> periods) {
        this.periods = periods;
    }

    public objPeriods(){
        redirecToList=false;
    }

    /**
     * redirecToList is not assigned here and keeps its initializer value false.
     */
    public objPeriods(String year, ArrayList years, ArrayList<objPeriod> periods){
        this.year=year;
        this.years=years;
        this.periods=periods;
    }
    public objPeriods(String year, ArrayList years, ArrayList<objPeriod> periods, boolean redirecToList){
        this.year=year;
        this.years=years;
        this.periods=periods;
        this.redirecToList=redirecToList;
    }

    @Override
    public String toString() {
        String inicio="{";
        String year=String.format("\"year\":\"%s\",",this.year);
        String years=String.format("\"years\":%s,",getYearsToString());
        // Written bare, so the output holds true or false without quotes.
        String redi=String.format("\"redirecToList\":%s,",Boolean.valueOf(isRedirectToList()));
        String periods=String.format("\"periods\":%s",getPeriodsToString());
        String fin="}";

        return inicio+year+years+redi+periods+fin;
    }

    /**
     * Quotes each year and joins them with commas. Years "a" and "b" give ["a","b"], and an empty
     * list gives [].
     */
    public String getYearsToString(){
        String inicio="[";
        String cuerpo="";
        String coma="";
        for (String str_year: this.years){
            cuerpo+=String.format("%s\"%s\"", coma,str_year);
            coma=",";
        }
        String fin="]";

        return inicio+cuerpo+fin;
    }

    /**
     * Unlike objC01, this separator adds no space, so two periods give [{...},{...}].
     */
    public String getPeriodsToString(){
        String inicio="[";
        String cuerpo="";
        String coma="";
        for (objPeriod obj_p: this.periods){
            cuerpo+=String.format("%s%s", coma, obj_p.toString());
            coma=",";
        }
        String fin="]";

        return inicio+cuerpo+fin;
    }

}
