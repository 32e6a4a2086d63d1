/*
 * Builds a "1/month/year" string for the month dif months before mes, wrapping at most once into
 * the previous year.
 */
package utils;

public class dates {    
    public String getDate(int mes, int anio, int dif){
        int mesr = mes-dif;
        // For example, mes 2, anio 10 and dif 3 give mesr -1, which becomes 11 with anio 9,
        // returning "1/11/9".
        if(mesr<1){
            mesr = 12 + mesr;
            anio -= 1;
        }
        return "1/" + mesr + "/" + anio;
    }
}
