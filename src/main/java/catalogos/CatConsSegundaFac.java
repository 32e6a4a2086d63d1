/*
 * Runs a single paginated query for the given idf and idi values during construction and keeps the
 * rows as JSON for the caller. procesar calls getData, which builds the query with ConsSelect and
 * runs it with conn.viewTable. getData copies any failure status from the ResultadoSelect through
 * validarDatos and converts rows with Convertor only when the result code is still 0. Callers read
 * getResultCode first; after a failure getResulSet returns null, and getMensaje and getDescripcion
 * explain why.
 */
package catalogos;

import db.conn;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import utils.ConsSelect;
import utils.Convertor;
import utils.ResultadoSelect;

public class CatConsSegundaFac{

    /**
     * Connection owned by the caller; this class queries through it and never closes it.
     */
    private Connection conn_2;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje  = "";
    private String descripcion = "";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;
    
    /**
     * The zero initialisers are always overwritten by the constructor arguments before the query
     * runs.
     */
    private long idf = 0;
    private long idi = 0;
    
    
    public CatConsSegundaFac(Connection conn, long idf, long idi){
        this.conn_2 = conn;
        this.cons   = new ConsSelect();
        this.idf    = idf;
        this.idi    = idi;
        this.procesar();
    }
    
    public void procesar(){
        this.getData();
    }
    
    private void getData(){
        // Neither procesar nor getData resets the code, so after an error a repeated procesar call
        // returns without querying.
        if(this.restultCode == 0 ){
            ResultadoSelect result;
            try {
                result = conn.viewTable(this.conn_2, this.cons.construirConsPaginadoSF(this.idf, this.idi));    

                this.rs_result = validarDatos(result);
                if(this.restultCode == 0){
                   this.jsonArray = Convertor.getFormattedResult(this.rs_result);
                }
            }catch(SQLException ex) {
               // Any exception sets code 1 and is logged, leaving a null list.
               this.setError(1, "ERROR", ex.toString());
               Logger.getLogger(CatConsSegundaFac.class.getName()).log(Level.SEVERE, null, ex);  
            }catch (Exception ex) {
                this.setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatConsSegundaFac.class.getName()).log(Level.SEVERE, null, ex);    
            }
        }
    }
    
    public List<JSONObject> getResulSet(){
        return this.jsonArray;
    }
    
    private void limpiarDatosResult(){
        this.restultCode = 0;
        this.mensaje     = "";
        this.descripcion   = "";
    }
    
    /**
     * Stores the status without printing it; the caught exception goes to the logger instead.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode    = code;
        this.mensaje        = mensaje;
        this.descripcion    = Descripcion;
    }
    
    private void validarDatosVacios(String mensaje){
        if(this.restultCode == 0 ){
           this.setError(1, "ERROR", mensaje);
        }
    }
    
    /**
     * A non-zero code from the select is copied as is, so codes other than 1 can reach
     * getResultCode.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        }
        
        this.restultCode = result.getRestultCode();
        this.mensaje = result.getMensaje();
        this.descripcion = result.getDescripcion();
        return null;
    }

    public int getResultCode() {
        return this.restultCode;
    }

    public String getMensaje() {
        return this.mensaje;
    }

    public String getDescripcion() {
        return this.descripcion;
    }
    
}
