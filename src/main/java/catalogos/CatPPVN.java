/*
 * Runs the PPVN paged query through conn.viewTable and returns its rows as JSON objects. The
 * constructor stores its arguments and calls procesar immediately, which sets factor and then runs
 * getData, so results and status exist once construction returns. Here the mn code chooses the
 * query rather than the factor: US uses construirPaginadoPPVN and every other code uses
 * construirPaginadoPPVN_Q. A SQLException, conversion failure or wrapper error is recorded in
 * restultCode, mensaje and descripcion instead of thrown, and getResulSet then stays null.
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

public class CatPPVN {

    private Connection conn_2;
    private int periodo;
    private ResultSet rs_result;
    private int restultCode;
    private String mensaje;
    private String descripcion;
    private ConsSelect cons;
    private ArrayList<JSONObject> jsonArray;

    private long idf;
    private long idi;
    private String mn;
    /**
     * 1 for US and for Q, and 0.0 for any other code, which getData still sends to the _Q query.
     */
    private double factor;
    private String Format;

    public CatPPVN(Connection conn, int periodo, long p_idf, long p_idi, String mn, String Format) {
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";

        this.conn_2 = conn;
        this.periodo = periodo;
        cons = new ConsSelect();

        this.idf = p_idf;
        this.idi = p_idi;
        this.mn = mn;
        this.Format = Format;

        procesar();
    }

    public void procesar() {
        obtenerFactor();
        getData();
    }

    private void obtenerFactor() {
        if (mn.compareToIgnoreCase("US") == 0) {
            this.factor = 1;
        } else if (mn.compareToIgnoreCase("Q") == 0) {
            // Q also gets a factor of 1 rather than a looked-up rate.
            factor = 1;
        }
    }

    /**
     * Returns the TasaDeCambio value for Format, or the trimmed TASADEFAULT setting when that
     * value is 0; for example " 7.5 " parses to 7.5. An exception in the fallback is caught
     * without recording an error, and 0 is returned.
     */
    private double obtenerTasa() {
        double tasa = 0;
        TasaDeCambio ts = new TasaDeCambio(conn_2);
        tasa = ts.getValor(Format);
        if (tasa == 0) {
            try {
                Configuracion conf = new Configuracion(conn_2);
                String valor = conf.getValor("TASADEFAULT").trim();
                tasa = Double.parseDouble(valor);
            } catch (Exception e) {
            }
        }
        return tasa;
    }

    private void getData() {
        ResultadoSelect result;
        if (restultCode == 0) {

            try {
                // Only a case-insensitive US match uses the plain builder; Q and any unrecognized
                // code go to the _Q variant.
                if (mn.compareToIgnoreCase("US") == 0) {
                    result = conn.viewTable(conn_2, ConsSelect.construirPaginadoPPVN(idf, idi, periodo, factor));
                } else {
                    result = conn.viewTable(conn_2, ConsSelect.construirPaginadoPPVN_Q(idf, idi, periodo, factor));
                }

                this.rs_result = validarDatos(result);

                // restultCode is non-zero here only when validarDatos copied a wrapper failure, in
                // which case rs_result is null and conversion is skipped.
                if (this.restultCode == 0) {
                    this.jsonArray = Convertor.getFormattedResult(rs_result);
                } else {
                    System.out.println(descripcion);
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatPPVN.class.getName()).log(Level.SEVERE, null, ex);
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(CatPPVN.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    public List<JSONObject> getResulSet() {
        return this.jsonArray;
    }

    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    /**
     * Besides storing the error, prints the description to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(descripcion);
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
