/*
 * Loads one page of rows for the idf and idi values as JSON, with amounts scaled by a factor
 * chosen from the currency code mn. The constructor calls procesar, which sets the factor first
 * and then runs getData, because the factor is passed into the ConsSelect query builder. getData
 * runs the query through conn.viewTable, copies any failure status from the ResultadoSelect, and
 * formats the rows with Convertor only while the result code is 0. After construction,
 * getResultCode tells whether getResulSet holds rows or null.
 */
package catalogos;

import db.conn;

import formula.Configuracion;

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

public class CatConsMeses{

    /**
     * The caller owns this connection; it is passed on to conn.viewTable and Configuracion and
     * never closed here.
     */
    private Connection conn_2;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;

    private long idf;
    private long idi;
    private String mn;
    /**
     * Left at 0.0 when mn matches neither "US" nor "Q", and that value still reaches the query
     * builder.
     */
    private double factor;
    
    public CatConsMeses(Connection conn, long p_idf, long p_idi, String mn){
        this.conn_2 = conn;
        this.cons = new ConsSelect();
        this.idf = p_idf;
        this.idi = p_idi;
        this.mn  = mn;
        this.procesar();
    }
    
    public void procesar(){
        this.obtenerFactor();
        this.getData();
    }
    
    private void obtenerFactor(){
        // Matching ignores case, so "q" also selects the configured rate; mn must not be null, or
        // the constructor throws NullPointerException.
        if(this.mn.compareToIgnoreCase("US")  == 0 ){
           this.factor  = 1.0;
        }else if(this.mn.compareToIgnoreCase("Q")  == 0 ){
           // When the rate cannot be read, error code 1 is set here, and getData's guard then
           // skips the query.
           this.factor = this.obtenerTasa();
        }
    }
    
    /**
     * Any failure reading or parsing TASADEFAULT yields 0.0 and sets error code 1 on this
     * object.
     */
    private double obtenerTasa(){
       double tasa = 0.00;
       try{
           Configuracion conf = new Configuracion(this.conn_2);
           String valor =  conf.getValor("TASADEFAULT").trim();
           // Blanks around the value are removed first, so a stored " 7.5 " parses to 7.5.
           tasa = Double.parseDouble(valor);
       }catch( Exception e ){
           this.setError(1, "ERROR", e.toString());
       }
       return tasa;
    }

    
    private void getData(){
        // The rate lookup runs before this check, so a failure there means no database query is
        // made.
        if(this.restultCode == 0){
            ResultadoSelect result;
            try {                
                result = conn.viewTable(this.conn_2, this.cons.construirConsPaginadoMESES(this.idf, this.idi,this.factor));  
                
                this.rs_result = validarDatos(result);
                if(this.restultCode == 0){
                    // Reached only when validarDatos returned the real ResultSet, never its null.
                    this.jsonArray = Convertor.getFormattedResult(this.rs_result);
                }else{
                    System.out.println(this.descripcion);
                }
            } catch(SQLException ex) {
               // SQLException sets code 1. Other exceptions also set code 1 and are logged.
               this.setError(1, "ERROR", ex.toString());
               Logger.getLogger(CatConsMeses.class.getName()).log(Level.SEVERE, null, ex);  
            }catch (Exception ex) {
                this.setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatConsMeses.class.getName()).log(Level.SEVERE, null, ex);
            } 
        }
    }
    
    public List<JSONObject> getResulSet(){
        return this.jsonArray;
    }
    
    private void limpiarDatosResult(){
        this.restultCode = 0;
        this.mensaje     = "";
        this.descripcion = "";
    }
    
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        // Each recorded error is also printed to standard output.
        System.out.println(this.descripcion);
    }
    
    private void validarDatosVacios(String mensaje){
        if(this.restultCode == 0 ){
           this.setError(1, "ERROR", mensaje);
        }
    }
    
    /**
     * Failed selects keep their own code, which may differ from 1, along with their message and
     * description.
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
