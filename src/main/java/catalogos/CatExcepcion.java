/*
 * Runs a catalogue query for one period, two ids and a conversion factor, and keeps the rows as
 * JSON objects. procesar sets the factor first, and getData embeds it in the SQL from
 * ConsSelect.construirPaginadoCE. For currency code "Q", the rate is looked up through
 * TasaDeCambio using the Format argument. When that lookup yields 0, TASADEFAULT from
 * Configuracion is used instead. Every error goes into the status fields, and setError also prints
 * the description to standard output.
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

public class CatExcepcion {

    private Connection conn_2;
    /**
     * Passed to the query builder as an int, unlike the string form used by other catalogues.
     */
    private int periodo;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;
    private long idf, idi;
    private String mn;
    /**
     * 1 for "US", the looked-up rate for "Q", and left at 0.0 for any other code.
     */
    private double factor;
    /**
     * Passed as-is to TasaDeCambio.getValor and decides which rate is read.
     */
    private String Format;

    public CatExcepcion(Connection conn, int periodo, long p_idf, long p_idi, String mn, String Format) {
        conn_2 = conn;
        this.periodo = periodo;
        cons = new ConsSelect();
        idf = p_idf;
        idi = p_idi;
        this.mn = mn;
        this.Format = Format;
        procesar();
    }

    public void procesar() {
        obtenerFactor();
        // The factor must be known before getData builds the SQL. A fallback failure in
        // obtenerTasa sets code 1, and getData then skips the query.
        getData();
    }

    private void obtenerFactor() {
        if (mn.compareToIgnoreCase("US") == 0) {
            factor = 1;
        } else {
            if (mn.compareToIgnoreCase("Q") == 0) {
                factor = obtenerTasa();
            }
        }
    }

    /**
     * Tries TasaDeCambio first; only an exact 0 from it triggers the fallback. Example: getValor
     * returns 7.7, so the factor is 7.7 and no configuration is read. If it returns 0 and
     * TASADEFAULT is " 7.6 ", the factor is 7.6. A configured 0 is returned as it is. If the
     * fallback throws, code 1 is set and 0.0 is returned.
     */
    private double obtenerTasa() {
        TasaDeCambio ts = new TasaDeCambio(this.conn_2);
        double tasa = ts.getValor(Format);
        if (tasa == 0) {

            try {
                Configuracion conf = new Configuracion(conn_2);
                String valor = conf.getValor("TASADEFAULT").trim();
                tasa = Double.parseDouble(valor);
            } catch (Exception e) {
                setError(1, "ERROR", e.toString());
            }
        }
        return tasa;
    }

    private void getData() {
        if (this.restultCode == 0) {
            try {
                ResultadoSelect result = conn.viewTable(
                        conn_2,
                        ConsSelect.construirPaginadoCE(this.periodo, idf, idi, factor)
                );
                // A failed ResultadoSelect gives null here and a non-zero status, which skips the
                // conversion.
                this.rs_result = validarDatos(result);

                if (this.restultCode == 0) {
                    jsonArray = Convertor.getFormattedResult(this.rs_result);
                }
            } catch (SQLException ex) {
                // SQL failures set code 1. Other exceptions also set code 1 and are logged.
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatExcepcion.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatExcepcion.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
    }

    /**
     * Null unless the query ran and succeeded. Check getResultCode before use.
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
        // Every recorded error, including those from obtenerTasa, is echoed to standard output.
        System.out.println(this.descripcion);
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
     * Status 0 returns the ResultSet. Otherwise the data layer's code, message and description
     * replace this object's status, and null is returned.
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
