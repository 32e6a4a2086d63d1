/*
 * Loads the functions granted to the user behind a session token and exposes them as JSON objects,
 * together with a status code, message and description. The constructor runs the query at once
 * through procesar and getData, so results are ready after construction. restultCode also acts as
 * a gate: 0 (ESTADO_INACTIVO) means no error and 1 (ESTADO_ACTIVO) means failure.
 */
package utils;

import db.conn;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class CatMenu {
    private Connection conn_2;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";    
    private ConsSelect cons;    
    private ArrayList<JSONObject> jsonArray;    
    private String token;
    /**
     * A function is returned only when the user with this token, the user-role link and the
     * role-function link all have ESTADO 1. IN yields each function once even when several roles
     * grant it.
     */
    private String query = "SELECT ID, NOMBRE FROM TBCP_FUNCION WHERE ID  IN (\n" +
                "	SELECT DISTINCT IDFUNCION FROM TBCP_ROL_FUNCION WHERE IDROL IN (\n" +
                "		SELECT IDROL FROM TBCP_USUARIO_ROL WHERE IDUSUARIO IN (\n" +
                "			SELECT ID FROM TBCP_USUARIO WHERE TOKEN = ? AND ESTADO = 1)\n" +
                "	AND ESTADO = 1)\n" +
                "AND ESTADO = 1)";
    
    
    public CatMenu(Connection conn, String token) {
        this.conn_2 = conn;        
        this.token = token;
        this.cons = new ConsSelect();
        procesar();
    }    
    
    public void procesar() {
        getData();
    }
    
    private void getData(){
        // Runs only while no error is recorded. Nothing here resets restultCode, so a later
        // procesar call after a failure does nothing.
        if(restultCode == ConsGlobales.ESTADO_INACTIVO){
            try{
                PreparedStatement ps = this.conn_2.prepareStatement(query);
                ps.setString(1, token);
                rs_result = ps.executeQuery();
                if(restultCode == ConsGlobales.ESTADO_INACTIVO){
                    jsonArray = Convertor.getFormattedResult(rs_result); 
                }
            } catch (SQLException ex) {            
                // On failure jsonArray stays null, so getResulSet returns null and callers have to
                // check getResultCode.
                setError(ConsGlobales.ESTADO_ACTIVO,"ERROR", ex.toString());
                Logger.getLogger(CatMenu.class.getName()).log(Level.SEVERE, null, ex);
            }
            catch(Exception ex){
                setError(ConsGlobales.ESTADO_ACTIVO,"ERROR", ex.toString());
                Logger.getLogger(CatMenu.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }    
    
    public List<JSONObject> getResulSet(){
        return jsonArray;
    }
    
    private void limpiarDatosResult(){
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";
    }
    private void setError(int code, String mensaje, String Descripcion){
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
    }
    
    private void validarDatosVacios(String mensaje){
        // Keeps the first error, because an existing error code is never overwritten.
        if(restultCode == ConsGlobales.ESTADO_INACTIVO ){
            setError(ConsGlobales.ESTADO_ACTIVO, "ERROR", mensaje);
        }
    }
    
    private ResultSet validarDatos(ResultadoSelect result){
        // Returns the rows only on code 0; otherwise it copies the failure details into this
        // object and returns null.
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
