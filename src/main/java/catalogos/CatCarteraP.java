/*
 * Runs one query for a given periodo as soon as the object is built, and keeps the outcome for the
 * caller. The constructor calls procesar, which calls getData. getData builds the query text with
 * ConsSelect, runs it through conn.viewTable and, on success, converts the ResultSet into JSON
 * rows with Convertor. The caller then reads the rows and status through getResulSet,
 * getResultCode, getMensaje and getDescripcion; a result code of 0 means the rows were loaded.
 */
package catalogos;

import db.conn;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import utils.ConsSelect;
import utils.Convertor;
import utils.ResultadoSelect;

public class CatCarteraP{

    /**
     * Connection supplied by the caller; this class only queries through it and never closes it.
     */
    private Connection conn_2;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;
    private int periodo;
    
    public CatCarteraP(Connection conn, int periodo){
        this.periodo = periodo;
        this.conn_2 = conn;
        cons = new ConsSelect();
        procesar();
    }
    
    public void procesar(){
        getData();
    }
    
    private void getData(){
        // Nothing in this class sets the code back to 0, so once an error is recorded any further
        // procesar call returns without querying.
        if(this.restultCode == 0){
            ResultadoSelect result;
            try {
                // Any exception here sets code 1 and is logged, and getResulSet returns null.
                result = conn.viewTable(this.conn_2, this.cons.construirCARTERAP_All(this.periodo));    
                this.rs_result = validarDatos(result);
                if(this.restultCode == 0){
                   this.jsonArray = Convertor.getFormattedResult(this.rs_result);
                }
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatCarteraP.class.getName()).log(Level.SEVERE, null, ex);
            } 
        }
    }
    
    public List<JSONObject> getResulSet(){
        return this.jsonArray;
    }
    
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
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
