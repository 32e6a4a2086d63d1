/*
 * Loads the result of ConsSelect.construirAllRM for one period as a list of JSON objects, with
 * amounts scaled by a currency factor. The constructor stores the period, mn and Format, then
 * calls procesar. procesar sets the factor first and then runs the query, but only while the error
 * code is 0. The rate comes from TasaDeCambio, falling back to the TASADEFAULT configuration
 * value. A failed fallback sets the error and blocks the query.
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

public class CatResumen {

    /**
     * Borrowed from the caller. It is used for the rate lookup, the configuration read and the
     * query, and is not closed here.
     */
    private Connection connection;
    private int periodo;
    private ResultSet rs_result;

    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;

    private ArrayList<JSONObject> jsonArray;

    private String mn;

    /**
     * 1.0 for "US" and the looked-up rate for "Q". It stays 0.0 for any other mn.
     */
    private double factor;
    private String Format;

    /**
     * Fields are set before procesar, since obtenerFactor needs mn and Format.
     */
    public CatResumen(Connection conn, int periodo, String mn, String Format) {
        this.connection = conn;
        this.periodo = periodo;
        cons = new ConsSelect();
        this.mn = mn;
        this.Format = Format;
        procesar();
    }

    private void obtenerFactor() {
        // The match ignores case. A null mn throws NullPointerException out of the constructor.
        if (mn.compareToIgnoreCase("US") == 0) {
            factor = 1.0d;
        } else if (mn.compareToIgnoreCase("Q") == 0) {
            this.factor = obtenerTasa();
        }

    }

    /**
     * Only an exact 0.0 from getValor triggers the configuration fallback. Example: 0.0 from
     * TasaDeCambio and "7.7" under TASADEFAULT yield 7.7.
     */
    private double obtenerTasa() {
        TasaDeCambio ts = new TasaDeCambio(connection);
        double tasa = ts.getValor(this.Format);
        // Errors in this fallback are recorded as the result error, so the query is skipped.
        if (tasa == 0.0) {
            try {
                // si no se encuentra tasa definida para el periodo, se usa la tasa por defecto de la configuracion
                Configuracion conf = new Configuracion(connection);
                String valor = conf.getValor("TASADEFAULT").trim();
                tasa = Double.parseDouble(valor);

            } catch (Exception e) {
                setError(1, "ERROR", e.toString());
            }

        }
        // Returns 0.0 if the fallback threw, and the error code is then 1.
        return tasa;
    }

    public void procesar() {
        // Order matters because the factor is part of the SQL that getData builds.
        obtenerFactor();
        getData();

    }

    private void getData() {

        // Skipped when obtenerTasa has already recorded an error.
        if (restultCode == 0) {
            try {
                // The period is passed as text. Example: periodo 5 becomes "5".
                ResultadoSelect result = conn.viewTable(connection, ConsSelect.construirAllRM(periodo + "", factor));
                rs_result = validarDatos(result);

                if (restultCode == 0) {
                    jsonArray = Convertor.getFormattedResult(rs_result);
                }

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatResumen.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatResumen.class.getName()).log(Level.SEVERE, null, ex);

            }

        }

    }

    /**
     * Null whenever the rate step or the query failed.
     */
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

    /**
     * Returns the ResultSet for code 0. Otherwise it copies the code, message and description from
     * the ResultadoSelect and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        ResultSet resulSet;

        if (result.getRestultCode() == 0) {
            resulSet = result.getRs();
        } else {
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
            resulSet = null;

        }

        return resulSet;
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
