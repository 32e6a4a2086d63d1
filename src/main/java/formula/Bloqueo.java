/*
 * Looks up a single PERIODO value for a code and period through viewTableObj and the
 * construirGetBloqueo query, and keeps an error state in the instance. getValor stores its
 * arguments and runs procesarConfiguracion, which reads only the first row, closes the result set
 * and statement in a finally block, and records an error when no row came back. The error code is
 * sticky: once it is non-zero, later calls skip the query and getValor returns whatever resultado
 * held before.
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

public class Bloqueo {

    private Connection conn;
    private ResultSet rs_conf;
    /**
     * 0 means no error; any other value blocks further lookups on this instance, since nothing in
     * this class sets it back to 0.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String resultado;
    private String codigo;
    private String periodo;

    public Bloqueo(Connection p_conn) {
        conn = p_conn;
        cons = new ConsSelect();
    }

    public String getValor(String p_codigo, String periodo) {
        codigo = p_codigo;
        this.periodo = periodo;
        procesarConfiguracion();
        return this.resultado;
    }

    public void procesarConfiguracion() {
        int estado = 0;

        if (restultCode == 0) {
            try {

                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn,ConsSelect.construirGetBloqueo(this.codigo,periodo));
                rs_conf = validarDatos(resultTable);

                try {
                if (restultCode == 0) {
                    // Only the first row sets resultado; estado keeps later rows from overwriting
                    // it while the loop drains the result set.
                    while (rs_conf.next()) {
                        if (estado == 0) {
                            String res = validaciones.validarString(rs_conf.getString("PERIODO"));
                            this.resultado = res;
                            estado = 1;
                        }
                    }
                }

                } finally {
                    objVT.closeRs();
                    objVT.closeStmt();
                }

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(Bloqueo.class.getName()).log(Level.SEVERE, null, ex);
            }

            // This covers both an empty result and a failed query; validarDatosVacios records its
            // message only when no earlier error was set, so a query failure keeps its own
            // description.
            if (estado == 0) {
                validarDatosVacios("No se encontró indicador para el ejecutivo");
            }
        }
    }
    

    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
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
        return this.restultCode;
    }

    public String getMensaje() {
        return this.mensaje;
    }

    public String getDescripcion() {
        return this.descripcion;
    }
}
