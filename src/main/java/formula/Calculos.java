/*
 * Maps a numeric selector to one of several ConsSelect sum queries and runs that query through
 * viewTableObj.viewTableDouble for a code and period. The public int fields hold the selector
 * values, and obtenerValor compares its argument against them in a fixed chain, returning 0 when
 * nothing matches.
 */
package formula;

import db.viewTableObj;

import java.sql.Connection;

import utils.ConsSelect;

public class Calculos {

    /**
     * The selector codes are mutable public instance fields; obtenerValor reads the current values
     * on this instance, so changing a field changes which argument reaches that field's query.
     */
    public int sumaVenta = 1;
    public int renofaF = 2;
    public int clawback = 3;
    /**
     * Selectors 103 and 105 pick construirSuma103 and construirSuma105, not the builders used for
     * their base codes 3 and 5.
     */
    public int clawback_Q= 103;
    public int cargaDescuento = 4;
    public int pendienteMesesVN = 5;    
    public int pendienteMesesVN_Q=105;
    public int pendienteMesesRF = 6;
    public int Ajuste = 7;
    public int comercial = 8;
    public int soporte = 9;    
    public int BonoEspecialista = 10;
    public int BonoEjecutivo = 11;
    public int BonoAsegurado = 12;
    public int kam=13;
    public int coordinador=14;
    public int sumaVentaVarios=15;  
    public int soporteBono=16;
    
    
    /**
     * A fresh viewTableObj is built on each call and the connection is passed through unchanged;
     * the first branch whose field equals i wins, so if two fields held the same value the later
     * branch could never run.
     */
    public double obtenerValor(String CODIGO_TP, int i, int periodo, Connection conn) {
        viewTableObj objVT = new viewTableObj();
        // Stays 0 for any selector not listed, for example i = 0 or i = 17.
        double resp = 0;

        if (i == sumaVenta) {
            // Concatenating with an empty string turns a null CODIGO_TP into the text "null"
            // rather than throwing.
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma1(CODIGO_TP + "", periodo));
        } else if (i == renofaF) {
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma2(CODIGO_TP + "", periodo));
        } else if (i == clawback) {
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma3(CODIGO_TP + "", periodo));
        } else if (i == cargaDescuento) {
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma4(CODIGO_TP + "", periodo));
        } else if (i == pendienteMesesVN) {
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma5(CODIGO_TP + "", periodo));
        } else if (i == pendienteMesesRF) {
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma6(CODIGO_TP + "", periodo));
        } else if (i == Ajuste) {
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma7(CODIGO_TP + "", periodo));
        } else if (i == comercial) {
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma8(CODIGO_TP + "", periodo));
        } else if (i == soporte) {
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma9(CODIGO_TP + "", periodo));
        } else if (i == BonoEspecialista) {
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma10(CODIGO_TP + "", periodo));
        } else if (i == BonoEjecutivo) {
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma11(CODIGO_TP + "", periodo));
        } else if (i == BonoAsegurado) {
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma12(CODIGO_TP + "", periodo));
        } else if (i == kam){
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma13(CODIGO_TP + "", periodo));
        } else if (i == coordinador){
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma14(CODIGO_TP + "", periodo));
        } else if (i == sumaVentaVarios){
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSumaVentaVarios(CODIGO_TP + "", periodo));
        } else if (i == soporteBono){
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSumaSP(CODIGO_TP + "", periodo));
        } else if (i == clawback_Q){
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma103(CODIGO_TP + "", periodo));
        } else if (i == pendienteMesesVN_Q){
            resp = objVT.viewTableDouble(conn, ConsSelect.construirSuma105(CODIGO_TP + "", periodo));
        }
        
        return resp;
    }
}
