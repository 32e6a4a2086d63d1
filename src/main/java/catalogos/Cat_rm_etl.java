/*
 * Fetches rows for a given period string from the query ConsSelect.construir_rm_etl and exposes
 * them as JSON objects. The constructor stores the connection and period and calls procesar. Its
 * getData executes the query with conn.viewTable, lets validarDatos take over a failed result and
 * converts a successful one with Convertor. Callers then read the status through getResultCode,
 * getMensaje and getDescripcion.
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

public class Cat_rm_etl {

    private Connection conn_2;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private String periodo = "";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;

    public Cat_rm_etl(Connection conn, String p_periodo) {
        conn_2 = conn; //Coneccion Recibida
        cons = new ConsSelect();
        periodo = p_periodo;
        procesar();
    }

    public void procesar() {
        getData();
    }

    private void getData() {
        // Returns at once when an error is already recorded, so repeating procesar after a failure
        // changes nothing.
        if (restultCode == 0) {
            try {
                ResultadoSelect result = conn.viewTable(conn_2,ConsSelect.construir_rm_etl(periodo)); 
                rs_result = validarDatos(result);
                if (restultCode == 0) {
                    jsonArray =  Convertor.getFormattedResult(rs_result);
                }
            } catch (SQLException ex) {
                setError(1,"ERROR", ex.toString());
                Logger.getLogger(Cat_rm_etl.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                Logger.getLogger(Cat_rm_etl.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    public List<JSONObject> getResulSet(){ 
        return jsonArray; 
    } 
    
    private void setError(int code, String mensaje, String Descripcion){
        restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
    }

    /**
     * Code 0 yields the select's result set. Any other code is copied here together with its
     * message and description, and null is returned.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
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
