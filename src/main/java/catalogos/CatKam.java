/*
 * Runs a catalogue query for one period with a currency factor, and keeps the rows as JSON
 * objects. The factor runs the opposite way to a rate: "Q" gives 1, and "US" gives 1 divided by a
 * rate. That rate comes from TasaDeCambio, keyed by Format; when the lookup gives 0, TASADEFAULT
 * from Configuracion is used instead. A failure to read the rate is only logged and never recorded
 * in the status, so it does not stop the query. procesar computes the factor before getData builds
 * the SQL from it.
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

public class CatKam {

    private Connection conn_2;
    private int periodo;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;

    private ArrayList<JSONObject> jsonArray;
    private String mn;
    /**
     * 1.0 for "Q", the reciprocal of the rate for "US", and the default 0.0 for any other code.
     */
    private double factor;
    /**
     * Passed to TasaDeCambio.getValor to select which rate is read.
     */
    private String Format;

    public CatKam(Connection conn, int periodo, String mn, String Format) {
        conn_2 = conn;
        this.periodo = periodo;
        cons = new ConsSelect();
        this.mn = mn;
        this.Format = Format;
        procesar();
    }

    public void procesar() {
        // The SQL built in getData embeds factor, so the factor must be computed first.
        obtenerFactor();
        getData();
    }

    private void obtenerFactor() {
        // Case is ignored in the comparison, and a null mn throws from the constructor.
        if (mn.compareToIgnoreCase("Q") == 0) {
            this.factor = 1.0;
        } else {
            if (mn.compareToIgnoreCase("US") == 0) {
                // The divisor is never 0, because obtenerTasa replaces 0 with 1. For example, a
                // rate of 8.0 gives a factor of 0.125.
                this.factor = 1.0 / obtenerTasa();
            }
        }
    }

    /**
     * Looks up the rate for Format. When that gives 0, it falls back to TASADEFAULT, and it
     * finally uses 1 if the result is still 0. Example: the lookup gives 0 and TASADEFAULT is
     * "abc"; parsing fails and is logged, the rate stays 0, and 1 is returned.
     */
    private double obtenerTasa() {

        TasaDeCambio ts = new TasaDeCambio(this.conn_2);
        double tasa = ts.getValor(this.Format);
        if (tasa == 0) {

            try {
                Configuracion conf = new Configuracion(conn_2);
                String valor = conf.getValor("TASADEFAULT").trim();
                tasa = Double.parseDouble(valor);
            } catch (Exception e) {
                // Logged only: a missing or unusable TASADEFAULT keeps the fallback to 1 below.
                Logger.getLogger(CatKam.class.getName()).log(Level.SEVERE, null, e);
            }
        }
        // This also covers a TASADEFAULT that parses to 0, so the caller never divides by 0.
        if (tasa == 0) {
            tasa = 1;
        }
        return tasa;

    }

    private void getData() {
        if (this.restultCode == 0) {
            try {
                // The period is sent as its decimal string; for example 12 becomes "12".
                ResultadoSelect result = conn.viewTable(
                        conn_2,
                        ConsSelect.construirKamAll(this.periodo + "", factor));
                this.rs_result = validarDatos(result);

                if (this.restultCode == 0) {
                    jsonArray = Convertor.getFormattedResult(this.rs_result);
                }
            } catch (SQLException ex) {
                // SQL failures set code 1. Other exceptions also set code 1 and are logged.
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatKam.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatKam.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
    }

    /**
     * Null unless the query succeeded and the rows were converted.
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
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
    }

    /**
     * cuado un resulset esta vacio
     *
     * @param mensaje
     */
    private void validarDatosVacios(String mensaje) {
        if (this.restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Status 0 returns the ResultSet. Otherwise this copies the ResultadoSelect's code, message
     * and description and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            this.restultCode = result.getRestultCode();
            this.mensaje = result.getMensaje();
            this.descripcion = result.getDescripcion();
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
