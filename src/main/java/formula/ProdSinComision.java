/*
 * Returns the CODIGO of the first row that construirGetProd yields for a given code, or null when
 * no row is found or the query fails. getValor is the entry point: it stores the code and runs
 * procesarConfiguracion, and callers read the outcome from the return value and the error getters.
 * One instance can be reused for many lookups on the same connection.
 */
package formula;

import db.viewTableObj;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ResultadoSelect;
import utils.validaciones;

/**
 * Looks up a product code through construirGetProd. The error state is cleared at the start of
 * each getValor, so it reflects only the latest lookup.
 */
public class ProdSinComision {
    private Connection conn;
    private ResultSet rs_conf;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    /**
     * getValor sets this back to null before each lookup, so a miss never returns an earlier code.
     */
    private String resultado;
    private String codigo;

    public ProdSinComision(Connection p_conn) {
        this.conn = p_conn;
        this.cons = new ConsSelect();
    }
    
    public String getValor(String p_codigo){
        this.resultado = null;
        setError(0, "", "");
        this.codigo = p_codigo;
        procesarConfiguracion(); 
        return resultado;
    }
    
    /**
     * Only the first row is stored; later rows are read but ignored through estado. Called
     * directly instead of through getValor, it reuses the last code and stops early if the
     * previous lookup left an error.
     */
    public void procesarConfiguracion(){
        int estado = 0;
        if (restultCode == 0) {
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, cons.construirGetProd(this.codigo));
                rs_conf = validarDatos(resultTable);
                if(restultCode == 0){
                        while (rs_conf.next()) {                          
                            if(estado==0){
                               String res = validaciones.validarString(rs_conf.getString("CODIGO"));
                               this.resultado = res;
                               estado = 1;
                            }
                        }
                }
                objVT.closeRs();
                objVT.closeStmt();
            } catch (SQLException ex) {
                // A query or read failure stores the exception text, and the not-found check below
                // then keeps that message.
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(ProdSinComision.class.getName()).log(Level.SEVERE, null, ex);
            }
            // With no row a not-found error is set for this lookup; the next getValor
            // clears it.
            if (estado==0) validarDatosVacios("No se encontró indicador para el ejecutivo");
        }
    }
    /**
     * getValor calls this with code 0 and empty texts to reset the state.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
    }

    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }
    /**
     * On failure it copies the result's code and messages here and returns null; the restultCode
     * check after the call keeps the loop from reading that null.
     */
    private ResultSet validarDatos(ResultadoSelect result){
        if(result.getRestultCode()==0){
            return result.getRs();
        } else {
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
            return null;
        }
    }
    public int getResultCode() {
        return restultCode;
    }
    public String getMensaje() {
        return mensaje;
    }
    public String getDescripcion() {
        return descripcion;
    }
}
