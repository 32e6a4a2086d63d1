/*
 * Runs a paginated query for a periodo and the idf and idi values, and returns rows as JSON, using
 * a conversion factor where "Q" gives 1.0. procesar computes the factor first and then calls
 * getData, because construirPaginado_C takes the factor as an argument. For "US" the factor is the
 * reciprocal of a rate taken from TasaDeCambio for the given Format. That rate falls back to the
 * TASADEFAULT configuration value and finally to 1.0. Status and rows are read through the getters
 * after construction.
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
import utils.TasaDeCambio;

public class CatCoordinador{

    /**
     * Connection owned by the caller, used for the rate sources and the query, and not closed
     * here.
     */
    private Connection conn_2;
    private int periodo = 0;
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
     * Stays 0.0 for any mn other than "Q" or "US", compared without regard to case.
     */
    private double factor;
    /**
     * Passed unchanged to TasaDeCambio.getValor when a rate is needed.
     */
    private String Format;
    
    public CatCoordinador(Connection conn, int periodo, long p_idf, long p_idi, String mn, String Format){
        this.conn_2 = conn;
        this.periodo = periodo;
        this.cons = new ConsSelect();
        this.idf = p_idf;
        this.idi = p_idi;
        this.mn  = mn;
        this.Format  = Format;
        this.procesar();
    }
    
    public void procesar(){
        this.obtenerFactor();
        this.getData();
    }
    
    private void obtenerFactor(){
        
        // A null mn throws NullPointerException here, out of the constructor.
        if(this.mn.compareToIgnoreCase("Q") == 0) {
                this.factor  = 1.00;
        }else if(this.mn.compareToIgnoreCase("US") == 0){
                // obtenerTasa never returns 0.0, so this division is never by zero; for example, a
                // rate of 8.0 gives a factor of 0.125.
                this.factor = 1.00/this.obtenerTasa();                
        }
    }
   
    private double obtenerTasa(){
        TasaDeCambio ts = new TasaDeCambio(this.conn_2);
        // A rate of exactly 0.0 from TasaDeCambio counts as missing and triggers the configuration
        // fallback.
        double tasa = ts.getValor(this.Format);
        /* validar si la tasa es 0*/
        if(tasa == 0.00){            
            // Any failure reading or parsing TASADEFAULT is caught and ignored, which leaves tasa
            // at 0.0 and the result code unchanged.
            try{
                Configuracion conf = new Configuracion(this.conn_2);
                String valor =  conf.getValor("TASADEFAULT").trim();
                tasa = Double.parseDouble(valor);
            }catch( Exception e ){

            }
        }       
        // If both sources gave 0.0, the rate becomes 1.0, so "US" then gets a factor of 1.0 as
        // well.
        if( tasa == 0.00 ) {
            tasa = 1.00;
        }
       return tasa;
    }
    
   
    private void getData(){
        // Rate problems never set an error in this class, so the query always runs on a new
        // object.
        if(this.restultCode == 0){
            ResultadoSelect result;
            try {                
                result = conn.viewTable(this.conn_2, this.cons.construirPaginado_C(this.idf,  this.idi, this.periodo, this.factor));  
                this.rs_result = validarDatos(result);
                
                if(this.restultCode == 0){
                    this.jsonArray = Convertor.getFormattedResult(this.rs_result);
                }
            }catch(SQLException ex) {
               // SQL failures set code 1. Other exceptions also set code 1 and are logged.
               this.setError(1, "ERROR", ex.toString());
               Logger.getLogger(CatCoordinador.class.getName()).log(Level.SEVERE, null, ex);  
            }catch (Exception ex) {
                this.setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatCoordinador.class.getName()).log(Level.SEVERE, null, ex);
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
        // Errors are printed to standard output as well as stored.
        System.out.println(this.descripcion);
    }
    
    private void validarDatosVacios(String mensaje){
        if(this.restultCode == 0 ){
           this.setError(1, "ERROR", mensaje);
        }
    }
    
    /**
     * Copies the select's own non-zero code, message and description; the null it returns is never
     * formatted.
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
