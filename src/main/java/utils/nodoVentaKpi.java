/*
 * Pairs an integer KPI with a double Meta, both set in the constructor and read through getters.
 */
package utils;

public class nodoVentaKpi {
    int KPI;
    double Meta;
    
    public nodoVentaKpi(int KPI, double Meta){
        this.KPI = KPI;
        this.Meta = Meta;
    }

    public int getKPI() {
        return KPI;
    }

    public double getMeta() {
        return Meta;
    }
}
