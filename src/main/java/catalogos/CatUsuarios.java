/*
 * Fetches all users as a list of JSON objects at construction time. The constructor keeps the
 * connection and calls procesar, which goes to getData. getData builds the query with
 * ConsSelect.construirUSUARIOS_All, runs it through conn.viewTable and passes the rows to
 * Convertor. Any failure is recorded in restultCode, mensaje and descripcion for the getters.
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

public class CatUsuarios {

    private Connection conn_2;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;

    public CatUsuarios(Connection conn) {
        conn_2 = conn; //Coneccion Recibida
        cons = new ConsSelect();
        procesar();
    }

    public void procesar() {
        getData();
    }

    private void getData() {
        // Skipped once an error is stored, so calling procesar again after a failure leaves
        // jsonArray and the error as they were.
        if (restultCode == 0) {
            try {
                ResultadoSelect result = conn.viewTable(conn_2,ConsSelect.construirUSUARIOS_All()); 
                rs_result = validarDatos(result);
                if (restultCode == 0){
                    jsonArray =  Convertor.getFormattedResult(rs_result);
                }
            } catch (SQLException ex) {
                setError(1,"ERROR", ex.toString());
                Logger.getLogger(CatUsuarios.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                Logger.getLogger(CatUsuarios.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    public List<JSONObject> getResulSet(){ 
        return jsonArray; 
    } 


    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
    }

    /**
     * Sets error 1 with the given text only if none is stored yet, so the first failure is the one
     * kept.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Returns the select's result set when its code is 0. Otherwise it copies the code, message
     * and description here and returns null, which makes getData skip the conversion.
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
