/*
 * Loads the user catalogue as a list of JSON rows as soon as an instance is built. The constructor
 * stores the connection and runs procesar. procesar gets the query from
 * ConsSelect.construirUsuario, runs it through conn.viewTable and hands the result set to
 * Convertor. The outcome is kept in restultCode, mensaje and descripcion, so callers should read
 * getResultCode before trusting getResulSet.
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

public class CatUsers {

    private Connection conn_2;
	private int periodo;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;

    public CatUsers(Connection conn) {
        conn_2 = conn; //Coneccion Recibida
        cons = new ConsSelect();
		procesar();
    }

    public void procesar() {
        // A call made after a recorded failure does nothing, because only limpiarDatosResult sets
        // restultCode back to 0.
        if (restultCode == 0) {
			try {
				ResultadoSelect result = conn.viewTable(conn_2,ConsSelect.construirUsuario()); 
				rs_result = validarDatos(result);
				if (restultCode == 0) {
					jsonArray =  Convertor.getFormattedResult(rs_result);
                }
           } catch (SQLException ex) {
                setError(1,"ERROR", ex.toString());
                Logger.getLogger(CatIndicadores.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                Logger.getLogger(CatIndicadores.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Null until a query and its conversion have completed.
     */
    public List<JSONObject> getResulSet() {
        return jsonArray;
    }

    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

     private void setError(int code, String mensaje, String Descripcion){
        restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
    }

    /**
     * Keeps the first recorded error: once restultCode is nonzero, a later message is dropped.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Copies the code, message and description of a failed select into this object and returns
     * null. For code 0 it returns the open result set.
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
