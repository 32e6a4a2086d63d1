/*
 * Loads a CSV file stored as a CLOB into TBCP_RM_ANTICIPADAS. iniciar opens one connection and
 * runs three steps on it in order: the period update from ConsUpdate.construirRenovaciones_Anti,
 * the row load in batchArchivo, and the file-status update. It then closes the connection. No step
 * throws; failures are stored in the shared restultCode, mensaje and descripcion fields, which
 * callers read through the getters after iniciar returns.
 */
package validacion;

import db.conn;

import formula.NotaKPIFinal;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;

public class ValidarAnticipadas {

    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * Zero means no step has failed yet. Nothing reachable from iniciar resets it, so after
     * iniciar it shows whether any step failed.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;
    private Hashtable<String, String> hashtable;

    public ValidarAnticipadas(long p_id, int p_periodo, String p_user) {
        this.id = p_id;
        this.cons = new ConsSelect();
        this.periodo = p_periodo;
        this.user = p_user;
    }

    public void iniciar() {
        conn conexion = new conn();
        Connection conn = conexion.getConn();
        // If this update fails, restultCode becomes 1 and batchArchivo does nothing, but the
        // status update below still runs.
        actualizaAnteriores(conn);
        batchArchivo(conn);
        ActualizaEstadoArchivo(conn);
        conexion.ConnectionClose();
    }

    public void actualizaAnteriores(Connection conn) {
        ResultadoPrepararUpdate Ventas = ConsUpdate.construirRenovaciones_Anti(conn, periodo);
        PreparedStatement stmt = Ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            try {
                // The statement is closed on both success and failure, and a close error is
                // ignored so it cannot replace the recorded error.
                stmt.close();
            } catch (Exception e) {
            }
        }
    }

    public void ActualizaEstadoArchivo(Connection conn) {
        // Runs with the value 1 and this file id whatever restultCode holds, so it is reached even
        // after a failed load.
        ResultadoPrepararUpdate Ventas = ConsUpdate.construirActualizaArchivo(conn, 1, id);
        PreparedStatement stmt = Ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            try {
                stmt.close();
            } catch (Exception e) {
            }
        }
    }

    private void batchArchivo(Connection conn1) {
        int estado = 0;
        if (this.restultCode == 0) {
            try {
                // The parameter is named conn1, so conn here resolves to the db.conn class, whose
                // static viewTable runs the query built from the file id.
                ResultadoSelect rs = conn.viewTable(conn1, ConsSelect.construirGetArchivo(id));
                this.rs_resultado = validarDatos(rs);
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        if (this.restultCode == 0) {
            try {
                hashtable = new Hashtable<String, String>();
                // Each row returned holds one CSV file in its ARCHIVO column and is loaded with
                // its own statement and reader.
                while (rs_resultado.next()) {
                    estado = 1;
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream inputStream = null;
                    inputStream = archivo.getAsciiStream();

                    String charset = "ISO-8859-1";
                    BufferedReader br
                            = new BufferedReader(
                                    new InputStreamReader(
                                            inputStream,
                                            charset
                                    )
                            );
                    StringBuilder sb = new StringBuilder();
                    try {
                    PreparedStatement ps = conn1.prepareStatement("INSERT INTO TBCP_RM_ANTICIPADAS\n"
                            + "(NUMERO_ENLACE,NOMBRE_CLIENTE,FECHA_INICIO_TICKET,PLAN_FECHA_ANTERIOR,PLAN_ANTERIOR,FECHA_CREACION,PORCENTAJE_PLAZO, ESTADO)\n"
                            + "VALUES(?,?,?,?,?,?,?,1)");
                    try {
                    // Rows go out in groups of 500. With 1,234 data lines the batch is flushed at
                    // 500 and 1,000, and the final executeBatch sends the other 234.
                    int batchSize = 500;
                    int count = 0;
                    // La primera línea es el encabezado y se descarta
                    String line = br.readLine();
                    while ((line = br.readLine()) != null) {
                        // With no negative limit, split drops trailing empty fields, so a line
                        // whose last columns are blank gives a shorter array. Reading index 21
                        // then throws, and that row is left out.
                        String[] values1 = line.split(",");
                        try {
                            // Only fields 6, 9, 10 and 18 to 21 are stored, in that order, as the
                            // seven bound values. ESTADO is fixed at 1 in the SQL.
                            ps.setString(1, validarString(values1[6]));
                            ps.setString(2, validarString(values1[9]));
                            ps.setString(3, validarString(values1[10]));
                            ps.setString(4, validarString(values1[18]));
                            ps.setString(5, validarString(values1[19]));
                            ps.setString(6, validarString(values1[20]));
                            ps.setString(7, validarString(values1[21]));
                            ps.addBatch();
                        } catch (Exception ex) {
                        }
                        // count also grows for rows whose binding threw, so a flush may carry
                        // fewer than 500 rows.
                        count++;
                        if (count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }
                    ps.executeBatch();
                    } finally {
                        ps.close();
                    }
                    } finally {
                        br.close();
                    }
                }
            } catch (Exception ex) {
                // An exception from reading, preparing or executing stops the remaining lines and
                // files. Batches already executed stay sent.
                setError(1, "ERROR", ex.toString());
            }
        }
    }

    /**
     * A blank value becomes a single space. Otherwise the value is trimmed and each single or
     * double quote becomes a space, so " it's " yields "it s".
     */
    private String validarString(String val) {
        if (val.trim().length() == 0) {
            return " ";
        } else {
            return val.trim().replace("'", " ").replace("\"", " ");
        }
    }

    /**
     * Same cleaning as validarString, except that a blank value becomes "0".
     */
    private String validarString2(String val) {
        if (val.trim().length() == 0) {
            return "0";
        } else {
            return val.trim().replace("'", " ").replace("\"", " ");
        }
    }

    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    private void setError(int _restultCode, String _mensaje, String _descripcion) {
        // Overwrites any earlier error and prints the description to standard output.
        this.restultCode = _restultCode;
        this.mensaje = _mensaje;
        this.descripcion = _descripcion;
        System.out.println(_descripcion);
    }

    private void validarDatosVacios(String _descripcion) {
        // Records the error only when none is stored yet, so the first error is kept.
        if (restultCode == 0) {
            setError(1, "ERROR", _descripcion);
        }
    }

    private ResultSet validarDatos(ResultadoSelect result) {
        // On failure the query's code, message and description are stored and null is returned.
        // The non-zero restultCode then stops batchArchivo before it reads rows.
        if (result.getRestultCode() == 0) {
            return result.getRs();
        }

        this.restultCode = result.getRestultCode();
        this.mensaje = result.getMensaje();
        this.descripcion = result.getDescripcion();
        System.out.println(descripcion);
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
