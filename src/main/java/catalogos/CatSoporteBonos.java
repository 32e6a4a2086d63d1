/*
 * Loads the rows of the construirSPAll query for one period, passing a multiplying factor chosen
 * by the currency code mn. procesar first computes the factor, then runs the query through
 * conn.viewTable, checks the status with validarDatos, and converts the rows to JSON objects with
 * Convertor. For US the factor comes from an exchange rate looked up by Format, with two
 * fallbacks. Read getResultCode before getResulSet, since the list stays null after any failure.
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

public class CatSoporteBonos {

    private Connection connection;
    private int periodo;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "", descripcion = "";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;
    private String mn, Format;
    private double factor;
    public CatSoporteBonos(Connection conn, int periodo, String mn, String Format) {
        this.connection = conn;
        this.periodo = periodo;
        this.cons = new ConsSelect();
        this.mn = mn;
        this.Format = Format;
        this.procesar();
    }

    public void procesar() {
        // Order matters: getData passes factor into the query, so the factor must be set before
        // getData runs.
        obtenerFactor();
        getData();
    }

    // Q: sin conversión; US: divide entre la tasa de cambio
    private void obtenerFactor() {
        // Both comparisons ignore case, so "q" or "us" also match. Any other mn leaves factor at
        // its default of 0, and that 0 is what the query receives.
        if (mn.compareToIgnoreCase("Q") == 0) {
            this.factor = 1;
        } else if (mn.compareToIgnoreCase("US") == 0) {
            // Example: a rate of 7.5 gives a factor of 1/7.5, about 0.133. obtenerTasa never
            // returns 0, so this division never has a zero divisor.
            this.factor = 1 / obtenerTasa();
        }
    }

    private double obtenerTasa() {
        double tasa = 0;
        TasaDeCambio ts = new TasaDeCambio(this.connection);
        tasa = ts.getValor(this.Format);

        // A zero rate from TasaDeCambio for this Format falls back to the trimmed TASADEFAULT
        // configuration value. Any exception while reading or parsing it is swallowed and leaves
        // the rate at 0.
        if (tasa == 0) {
            try {
                Configuracion conf = new Configuracion(connection);
                String valor = conf.getValor("TASADEFAULT").trim();
                tasa = Double.parseDouble(valor);
            } catch (Exception e) {
            }
        }

        // Final fallback: a rate of 1, which makes the US factor 1, the same as Q.
        if (tasa == 0) {
            tasa = 1;
        }

        return tasa;
    }

    private void getData() {
        if (restultCode == 0) {
            try {

                ResultadoSelect result = conn.viewTable(connection,
                        cons.construirSPAll(periodo + "", factor));
                rs_result = validarDatos(result);
                // Conversion happens only when validarDatos has not recorded a failure, because it
                // returns null in that case.
                if (restultCode == 0) {
                    jsonArray = Convertor.getFormattedResult(rs_result);
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatSoporteBonos.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatSoporteBonos.class.getName()).log(Level.SEVERE, null, ex);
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
