/*
 * Loads a CSV file stored as a CLOB into TBCP_ASEGURADOS, tagging each row with the period.
 * iniciar uses one connection for three steps in order: the period update from
 * ConsUpdate.construirAseguradosBonos, the batch insert in batchArchivo, and the file-status
 * update. It then closes the connection. Every step records failures in the shared restultCode,
 * mensaje and descripcion fields instead of throwing. batchArchivo runs only while restultCode is
 * 0, and the status update runs regardless.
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
import utils.SQLRunnable;

public class ValidarAseguradosBonos {

    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * Starts at 0 and is set non-zero by setError or validarDatos. Nothing in iniciar clears it,
     * so getResultCode reports any failed step.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;
    private Hashtable<String, String> hashtable;

    public ValidarAseguradosBonos(long p_id, int p_periodo, String p_user) {
        this.id = p_id;
        this.cons = new ConsSelect();
        this.periodo = p_periodo;
        this.user = p_user;
    }

    public void iniciar() {
        conn conexion = new conn();
        Connection conn = conexion.getConn();
        // A failure here sets restultCode, which makes batchArchivo skip all of its work.
        actualizaAnteriores(conn);
        batchArchivo(conn);
        ActualizaEstadoArchivo(conn);
        conexion.ConnectionClose();
    }

    /**
     * Returns a single space for a blank value and the trimmed value otherwise. Unlike the other
     * loaders, quotes are kept.
     */
    private String validarString(String val) {
        if (val.trim().length() == 0) {
            return " ";
        } else {
            return val.trim();
        }
    }

    public void actualizaAnteriores(Connection conn) {
        ResultadoPrepararUpdate Ventas = ConsUpdate.construirAseguradosBonos(conn, periodo);
        PreparedStatement stmt = Ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            // The statement is handed to SQLRunnable.cerrar in finally, so this runs on both
            // success and failure.
            SQLRunnable.cerrar(stmt);
        }
    }

    public void ActualizaEstadoArchivo(Connection conn) {
        // Passes 1 and this file id, and runs even after a failed load because it does not check
        // restultCode.
        ResultadoPrepararUpdate Ventas = ConsUpdate.construirActualizaArchivo(conn, 1, id);
        PreparedStatement stmt = Ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            SQLRunnable.cerrar(stmt);
        }
    }

    /**
     * Executes the statement from ConsUpdate.construirBatch once and stores any failure through
     * setError.
     */
    public void validarArchivo(Connection conn) {
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirBatch(conn);
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    private void batchArchivo(Connection conn1) {
        int estado = 0;
        if (this.restultCode == 0) {
            try {
                // conn1 is the connection; conn names the db.conn class, whose static viewTable
                // runs the file query for id.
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
                // Each result row carries one file in its ARCHIVO column. The stream is decoded as
                // ISO-8859-1, one character per byte.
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
                    try {
                    StringBuilder sb = new StringBuilder();
                    // All eight values are bound per row. PERIODO takes this object's period and
                    // ESTADO takes the constant 1.
                    PreparedStatement ps = conn1.prepareStatement("INSERT INTO TBCP_ASEGURADOS (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, MONTO, MOTIVO, PERIODO, ESTADO) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
                    try {
                    int batchSize = 500;
                    int count = 0;
                    int errores = 0;
                    // La primera línea es el encabezado y se descarta
                    String line = br.readLine();
                    while ((line = br.readLine()) != null) {
                        // The whole row sits in one try. Any row failure, including a line with fewer
                        // than 6 fields, skips the row and increments errores. count counts only
                        // added rows, so every flush sends exactly 500.
                        try {
                            // The -1 limit keeps trailing empty fields, so "a,b,c,d,5," gives six
                            // elements, the last one empty.
                            String[] values1 = line.split(",", -1);
                            ps.setString(1, validarString(values1[0]));
                            ps.setString(2, validarString(values1[1]));
                            ps.setString(3, validarString(values1[2]));
                            ps.setString(4, validarString(values1[3]));
                            try {
                                // A leading dollar sign is removed before parsing, so " $1500.50 "
                                // stores 1500.5. Text that does not parse, such as "n/a", stores
                                // 0.
                                ps.setDouble(5, Double.parseDouble(values1[4].trim().replace("$", "")));
                            } catch (Exception ex) {
                                ps.setInt(5, 0);
                            }
                            // MOTIVO is trimmed and always ends with one space, so an empty field
                            // is stored as " ".
                            ps.setString(6, values1[5].trim() + " ");
                            ps.setInt(7, periodo);
                            ps.setInt(8, 1);
                            ps.addBatch();
                        } catch (Exception ex2) {
                            errores++;
                            continue;
                        }
                        count++;
                        if (count % batchSize == 0) {
                            ps.executeBatch();
                            // Progress is printed after each full batch, for example "batch:500"
                            // and then "batch:1000".
                            System.out.println("batch:" + count);

                        }
                    }
                    // Sends the remaining rows. When count is an exact multiple of 500, this batch
                    // is empty.
                    ps.executeBatch();
                    } finally {
                        ps.close();
                    }
                    } finally {
                        // The statement is closed in the inner finally before the reader is
                        // closed, and both closes run if a line throws.
                        br.close();
                    }
                }
            } catch (Exception ex) {
                // Reading, preparing or executing errors end the load. Groups already executed
                // stay in the table.
                setError(1, "ERROR", ex.toString());
            }
        }
    }

    /**
     * Case-insensitive "SI" maps to 1 and anything else to 0, so "si" gives 1 and "No" gives 0. A
     * null argument throws.
     */
    private int validarValor(String p_nombre) {
        if (p_nombre.equalsIgnoreCase("SI")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Prints the stored description when an error is pending, then clears all three error fields
     * so later steps start from no error.
     */
    private void procesarResultado(double resultado) {
        if (this.restultCode != 0) {
            System.out.println(this.descripcion);
        }
        limpiarDatosResult();
    }

    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    private void setError(int _restultCode, String _mensaje, String _descripcion) {
        this.restultCode = _restultCode;
        this.mensaje = _mensaje;
        this.descripcion = _descripcion;
        System.out.println(_descripcion);
    }

    /**
     * Only the first error is kept; later calls do nothing once restultCode is non-zero.
     */
    private void validarDatosVacios(String _descripcion) {
        if (restultCode == 0) {
            setError(1, "ERROR", _descripcion);
        }
    }

    /**
     * On success the query's ResultSet is returned. Otherwise its code, message and description
     * are copied into the fields and null is returned, and the resulting non-zero code keeps
     * batchArchivo from using it.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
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
