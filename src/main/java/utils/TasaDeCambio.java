/*
 * Looks up the rate stored in column TASA_CAMBIO for a period and divides amounts by it. getValor
 * resets the result and error state, stores the period and runs procesar. procesar reads the rows
 * built by ConsSelect.construirTasa through viewTableObj and keeps the first rate. Failures are
 * recorded in restultCode, mensaje and descripcion rather than thrown.
 */
package utils;

import db.viewTableObj;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TasaDeCambio {
    private Connection conn;
    private ResultSet rs_conf;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";    
    private ConsSelect cons; 
    private double resultado = 0.0;    
    private String periodo;
    
    public TasaDeCambio(Connection conn) {
        this.conn = conn;
        this.cons = new ConsSelect();
    }    
    
    public double getValor(String periodo){     
        this.periodo = periodo;
        // Resetting here lets one instance serve many periods; without it, an earlier error would
        // skip every later lookup.
        this.resultado = 0.0;
        setError(ConsGlobales.ESTADO_INACTIVO, "", "");
        procesar();
        return resultado;          
    } 
    
    public double covertoToUS(double tasaCambio, double monto){
        // A zero rate leaves the amount unchanged; otherwise an amount of 100 with a rate of 4
        // gives 25.
        if(tasaCambio == 0)
            return monto;
        return monto /tasaCambio;
    }
    
    public void procesar() {        
        int estado = 0;
        if(restultCode == ConsGlobales.ESTADO_INACTIVO){
            try{
                viewTableObj objVT = new viewTableObj();
                try{
                ResultadoSelect resultTable = objVT.viewTableObjSet(this.conn, ConsSelect.construirTasa(periodo));
                rs_conf = validarDatos(resultTable);
                // When validarDatos reported an error, rs_conf is null and this check skips the
                // loop.
                if(restultCode == ConsGlobales.ESTADO_INACTIVO){
                    while(rs_conf.next()){ 
                        // Only the first row's rate is used; later rows are read and ignored.
                        if(estado == 0){
                            // A null column becomes "", and Double.parseDouble then throws
                            // NumberFormatException, which this method does not catch.
                            double res = Double.parseDouble(validaciones.validarString(rs_conf.getString("TASA_CAMBIO")));
                            this.resultado = res;
                            estado =1;
                        }
                    }
                }
                
                } finally {
                // Runs even if reading the rows fails.
                objVT.closeRs();
                objVT.closeStmt();
                }
                
            } catch (SQLException ex) {            
                setError(ConsGlobales.ESTADO_ACTIVO,"ERROR", ex.toString());
                Logger.getLogger(TasaDeCambio.class.getName()).log(Level.SEVERE, null, ex);
            }
            // If no row was found, the result is code 1 with the message below and a value of 0.0,
            // unless an earlier error is already stored.
            if(estado == 0){
                this.validarDatosVacios("No se encontr\u00f3 indicador para el ejecutivo");
            }
        }
    }
    
    
    
    private void setError(int code, String mensaje, String Descripcion){
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
    }
    
    private void validarDatosVacios(String mensaje){
        if(restultCode == ConsGlobales.ESTADO_INACTIVO ){
            setError(ConsGlobales.ESTADO_ACTIVO, "ERROR", mensaje);
        }
    }
    
    private ResultSet validarDatos(ResultadoSelect result){
        if(result.getRestultCode() == ConsGlobales.ESTADO_INACTIVO){
            return result.getRs();            
        }
        this.restultCode = result.getRestultCode();
        this.mensaje = result.getMensaje();
        this.descripcion = result.getDescripcion();
        return null;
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
