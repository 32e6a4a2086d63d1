/*
 * Reads a configuration VALOR for a key through viewTableObj and the construirGetConf query, and
 * keeps an error state in the instance. getValor stores the key and runs procesarConfiguracion,
 * which takes only the first returned row and flags an error when no row came back. Once the error
 * code is non-zero, every later getValor skips the query and returns the previous resultado, or
 * null if nothing was ever found.
 */
package formula;

import db.viewTableObj;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ResultadoSelect;
import utils.validaciones;

public class Configuracion {

    private Connection conn;
    private ResultSet rs_conf;
    /**
     * Nothing in this class sets this back to 0, so one key that returns no row disables the
     * instance for all later keys.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String resultado;
    private String codigo;

    public Configuracion(Connection p_conn) {
        conn = p_conn;
        cons = new ConsSelect();
    }

    public String getValor(String p_codigo) {
        codigo = p_codigo;
        procesarConfiguracion();
        return this.resultado;
    }

    public void procesarConfiguracion() {
        int estado = 0;

        if (restultCode == 0) {
            try {

                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn,ConsSelect.construirGetConf(this.codigo));
                rs_conf = validarDatos(resultTable);

                // When validarDatos has copied an error, rs_conf is null, and this check keeps the
                // loop from using it.
                if (restultCode == 0) {
                    while (rs_conf.next()) {
                        // estado makes only the first row count; later rows are read and ignored.
                        if (estado == 0) {
                            String res = validaciones.validarString(rs_conf.getString("VALOR"));
                            resultado = res;
                            estado = 1;
                        }
                    }
                }

                objVT.closeRs();
                objVT.closeStmt();

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Configuracion.class.getName()).log(Level.SEVERE, null, ex);
            }

            // validarDatosVacios sets an error only if none exists yet, so a query failure keeps
            // its own description.
            if (estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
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
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
        }

        return null;
    }

    public int getResultCode() {
        return this.restultCode;
    }

    public String getMensaje() {
        return this.mensaje;
    }

    public String getDescripcion() {
        return this.descripcion;
    }
}
