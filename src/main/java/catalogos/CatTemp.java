/*
 * Runs the construir_TEMP_All query for a period and a tipo string when constructed, and keeps the
 * rows as JSON objects. The constructor assigns periodo and tipo and then calls procesar. procesar
 * queries through conn.viewTable, passing periodo as a decimal string. validarDatos moves any
 * reported failure into the code, message and description fields, and Convertor builds the list
 * only when the code stays zero. On failure getResulSet returns null, so check getResultCode
 * first.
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

public class CatTemp {

    private Connection connection;
    private int periodo;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "", descripcion = "";
    private ConsSelect cons;
    private String tipo = "";
    
    private ArrayList<JSONObject> jsonArray;

    public CatTemp(Connection conn, int periodo, String tipo) {
        this.connection = conn;
        this.periodo = periodo;
        this.cons = new ConsSelect();
        this.tipo = tipo;
        // procesar is the last step so that periodo and tipo are already set. Run earlier, the
        // query would get 0 and an empty tipo.
        this.procesar();
    }

    public void procesar() {
        getData();
    }

    private void getData() {
        // Nothing on this path clears a recorded failure, so later procesar calls skip the query.
        if (restultCode == 0) {
            try {

                ResultadoSelect result = conn.viewTable(connection,
                        cons.construir_TEMP_All(periodo+"",tipo));
                rs_result = validarDatos(result);
                // validarDatos returns null with a nonzero code for a failed query. This check
                // keeps that null away from Convertor.
                if (restultCode == 0) {
                    jsonArray = Convertor.getFormattedResult(rs_result);
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatTemp.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatTemp.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    public List<JSONObject> getResulSet() {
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
        this.descripcion = Descripcion;
    }

    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            this.restultCode = result.getRestultCode();
            this.mensaje = result.getMensaje();
            this.descripcion = result.getDescripcion();
        }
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
