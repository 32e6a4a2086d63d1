/*
 * Runs a catalogue query that takes two ids and a currency factor, and keeps the rows as JSON
 * objects. procesar works out the factor from mn first, and getData then embeds it in the SQL from
 * ConsSelect.construirEJECUTIVO_B_VN_All. A failure while reading the TASADEFAULT rate sets code
 * 1, so the query never runs. A failed query or conversion also sets a status, which callers read
 * through getResultCode, getMensaje and getDescripcion before using getResulSet.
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

public class CatEjecutivoBVN {

    private Connection conn_2;
    private ResultSet rs_result;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;
    /**
     * Both are passed straight to the query builder without checks.
     */
    private long idf, idi;
    private String mn;
    /**
     * 1 for "US" and the configured rate for "Q", compared without regard to case. Any other code
     * leaves the default 0.0.
     */
    private double factor;

    public CatEjecutivoBVN(Connection conn, long p_idf, long p_idi, String mn) {
        conn_2 = conn;
        cons = new ConsSelect();
        idf = p_idf;
        idi = p_idi;
        this.mn = mn;
        procesar();
    }

    public void procesar() {
        // The factor must exist before the SQL is built. A rate error set here also makes getData
        // skip the query.
        obtenerFactor();
        getData();
    }

    private void obtenerFactor() {
        // mn must not be null: compareToIgnoreCase on null throws inside the constructor.
        if (mn.compareToIgnoreCase("US") == 0) {
            factor = 1;
        } else {
            if (mn.compareToIgnoreCase("Q") == 0) {
                factor = obtenerTasa();
            }
        }
    }

    /**
     * Parses the trimmed TASADEFAULT value; for example "7.8 " gives 7.8. If the lookup or the
     * parsing throws, code 1 and the exception text are recorded, and 0.0 is returned.
     */
    private double obtenerTasa() {
        double tasa = 0.0;
        try {
            Configuracion conf = new Configuracion(conn_2);
            String valor = conf.getValor("TASADEFAULT").trim();
            tasa = Double.parseDouble(valor);
        } catch (Exception e) {
            setError(1, "ERROR", e.toString());
        }
        return tasa;
    }

    private void getData() {
        if (this.restultCode == 0) {
            try {
                ResultadoSelect result = conn.viewTable(
                        conn_2,
                        ConsSelect.construirEJECUTIVO_B_VN_All(idf, idi, factor)
                );
                // On failure this returns null and sets the status, so the conversion below is
                // skipped.
                this.rs_result = validarDatos(result);

                if (this.restultCode == 0) {
                    jsonArray = Convertor.getFormattedResult(this.rs_result);
                }
            } catch (SQLException ex) {
                // SQL failures set code 1. Other exceptions also set code 1 and are logged.
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatEjecutivoBVN.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatEjecutivoBVN.class.getName()).log(Level.SEVERE, null, ex);
            }

        }
    }

    /**
     * Null unless the query and the conversion both succeeded. A later successful procesar call
     * replaces it.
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
     * Status 0 passes the ResultSet through. Any other status is copied field by field from the
     * ResultadoSelect, and null is returned.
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
