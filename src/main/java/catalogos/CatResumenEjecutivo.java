/*
 * Builds an executive summary for one period as JSON objects, with amounts given in "US" or "Q"
 * terms through a factor and its inverse. The constructor stores the period, Format and mn and
 * calls procesar. procesar computes both factors from rate lookups before getData chooses the US
 * or Q variant of the summary query. Rate lookup never records an error here: a missing or
 * unreadable rate falls back to TASADEFAULT and then to 1.0, so factorInverso never divides by
 * zero.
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

public class CatResumenEjecutivo {

    private Connection connection;

    private ResultSet rs_result;

    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;

    private ArrayList<JSONObject> jsonArray;
    /**
     * Passed to the summary query builders.
     */
    private int periodo;
    private String mn;

    /**
     * 1.0 for "US" and the rate for "Q". For any other mn, both factors keep their default of 0.0.
     */
    private double factor;
    /**
     * The reciprocal of the rate for both "US" and "Q".
     */
    private double factorInverso;

    private String Format;

    /**
     * Fields are set before procesar, because obtenerFactor reads mn and Format.
     */
    public CatResumenEjecutivo(Connection conn, int periodo, String mn, String Format) {
        this.connection = conn;
        cons = new ConsSelect();
        this.periodo = periodo;
        this.Format = Format;
        this.mn = mn;
        procesar();
    }

    public void procesar() {
        obtenerFactor();
        getData();
    }

    private void obtenerFactor() {

        // Example with a rate of 7.5: for "US", factor is 1.0 and factorInverso is about 0.1333;
        // for "Q", factor is 7.5 and factorInverso is about 0.1333. A null mn throws
        // NullPointerException.
        if (mn.compareToIgnoreCase("US") == 0) {
            factor = 1.0d;
            factorInverso = 1.0d / obtenerTasa();
        } else if (mn.compareToIgnoreCase("Q") == 0) {
            this.factor = obtenerTasa();
            // Calls obtenerTasa a second time, so the rate is looked up twice for "Q".
            factorInverso = 1.0d / obtenerTasa();
        }

    }

    /**
     * Never returns 0.0. A rate of 0.0 falls back to TASADEFAULT, and if that is missing,
     * unparsable or also 0.0, the result is 1.0.
     */
    private double obtenerTasa() {
        TasaDeCambio ts = new TasaDeCambio(connection);
        double tasa = ts.getValor(this.Format);
        if (tasa == 0.0) {
            try {
                // si no se encuentra tasa definida para el periodo, se usa la tasa por defecto de la configuracion
                Configuracion conf = new Configuracion(connection);
                String valor = conf.getValor("TASADEFAULT").trim();
                tasa = Double.parseDouble(valor);

            } catch (Exception e) {
            }

        }

        // With a fallback failure ignored, this default of 1.0 keeps the reciprocal in
        // obtenerFactor finite.
        if (tasa == 0.0) {
            tasa = 1.0;
        }

        return tasa;

    }

    private void getData() {
        if (restultCode == 0) {
            try {

                ResultadoSelect result;
                // Any mn other than "US", including unknown codes, selects the Q variant of the
                // query.
                if (mn.compareToIgnoreCase("US") == 0) {
                    result = conn.viewTable(connection, ConsSelect.construirRESUMEN_EJECUTIVO_All(periodo, this.factor, this.factorInverso));
                } else {
                    result = conn.viewTable(connection, ConsSelect.construirRESUMEN_EJECUTIVO_All_Q(periodo, this.factor, this.factorInverso));
                }
                rs_result = validarDatos(result);

                if (restultCode == 0) {
                    jsonArray = Convertor.getFormattedResult(rs_result);
                }

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatResumenEjecutivo.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatResumenEjecutivo.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Null when the query failed, since the list is set only on code 0.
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
     * Returns the ResultSet for code 0. Otherwise it copies the error details into this object and
     * returns null.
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
