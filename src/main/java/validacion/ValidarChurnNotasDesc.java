/*
 * Loads a CSV file stored as a CLOB into TBCP_CARGA_DESCUENTOS for a period. iniciar runs three
 * steps on one connection in order: the period update from
 * ConsUpdate.construirActualizaChurnNotasDesc, the batch insert in batchArchivo, and the
 * file-status update. It then closes the connection. Failures are kept in the shared restultCode,
 * mensaje and descripcion fields. A failed first step makes batchArchivo do nothing, while the
 * status update always runs.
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

public class ValidarChurnNotasDesc {

    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * 0 until some step fails. Nothing in iniciar resets it, so after iniciar it reflects every
     * step.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;
    private Hashtable<String, String> hashtable;

    public ValidarChurnNotasDesc(long p_id, int p_periodo, String p_user) {
        this.id = p_id;
        this.cons = new ConsSelect();
        this.periodo = p_periodo;
        this.user = p_user;
    }

    public void iniciar() {
        conn conexion = new conn();
        Connection conn = conexion.getConn();
        actualizaAnteriores(conn);
        batchArchivo(conn);
        ActualizaEstadoArchivo(conn);
        conexion.ConnectionClose();
    }

    /**
     * Blank input becomes a single space and anything else is only trimmed. Quotes are kept.
     */
    private String validarString(String val) {
        if (val.trim().length() == 0) {
            return " ";
        } else {
            return val.trim();
        }
    }

    public void actualizaAnteriores(Connection conn) {
        // The update is built for this period and runs before the new rows are inserted.
        ResultadoPrepararUpdate Ventas = ConsUpdate.construirActualizaChurnNotasDesc(conn, periodo);
        PreparedStatement stmt = Ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void ActualizaEstadoArchivo(Connection conn) {
        // Runs with the value 1 and this file id even when the update or the load failed.
        ResultadoPrepararUpdate Ventas = ConsUpdate.construirActualizaArchivo(conn, 1, id);
        PreparedStatement stmt = Ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    /**
     * Executes the ConsUpdate.construirBatch statement once and records any failure through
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
                // conn1 is the connection. The bare conn is the db.conn class, whose static
                // viewTable runs the file query for id.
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
                // Each result row's ARCHIVO column holds one file, and each byte of its ASCII
                // stream becomes one ISO-8859-1 character.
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
                    // Nine parameters per row. REFERENCIA, ESTADO and PERIODO are filled from
                    // constants and the period rather than from the file.
                    PreparedStatement ps = conn1.prepareStatement("INSERT INTO TBCP_CARGA_DESCUENTOS (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, MONTO , MOTIVO, REFERENCIA, ESTADO, PERIODO) VALUES(?,?,?,?,?,?,?,?,?)");
                    int batchSize = 500;
                    int count = 0;
                    // La primera línea es el encabezado y se descarta
                    String line = br.readLine();
                    while ((line = br.readLine()) != null) {
                        // Lines that are empty or only whitespace are skipped and not counted.
                        if (line.trim().length() == 0) {
                            continue;
                        }
                        // There is no per-line handler. A non-blank line with fewer than six
                        // fields throws when indexed, which ends the whole load through the outer
                        // catch. Rows already queued but not yet executed are not sent.
                        String[] values1 = line.split(",", -1);
                        ps.setString(1, validarString(values1[0]));
                        ps.setString(2, validarString(values1[1]));
                        ps.setString(3, validarString(values1[2]));
                        ps.setString(4, validarString(values1[3]));
                        try {
                            // The dollar sign is removed before parsing, so "$250.75" stores
                            // 250.75. An unparsable amount stores 0 instead of failing the line.
                            ps.setDouble(5, Double.parseDouble(values1[4].trim().replace("$", "")));
                        } catch (Exception ex2) {
                            ps.setInt(5, 0);
                        }
                        // MOTIVO is trimmed and then given one trailing space, so "bono" is stored
                        // as "bono ".
                        ps.setString(6, values1[5].trim() + " ");
                        // REFERENCIA is always 0 and ESTADO is always 1.
                        ps.setInt(7, 0);
                        ps.setInt(8, 1);
                        ps.setInt(9, periodo);
                        ps.addBatch();
                        count++;
                        // Flushes every 500 queued rows and prints the running total. With 1,234
                        // rows, "batch:500" and "batch:1000" are printed.
                        if (count % batchSize == 0) {
                            ps.executeBatch();
                            System.out.println("batch:" + count);

                        }
                    }
                    // Sends the rows left after the last full group, which is an empty batch when
                    // the count is a multiple of 500.
                    ps.executeBatch();
                    br.close();
                }
            } catch (Exception ex) {
                // Any failure while reading, binding or executing is stored here. Groups already
                // executed remain inserted.
                setError(1, "ERROR", ex.toString());
            }
        }
    }

    /**
     * Returns 1 for "SI" in any letter case and 0 for anything else. A null argument throws.
     */
    private int validarValor(String p_nombre) {
        if (p_nombre.equalsIgnoreCase("SI")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Prints the description when an error is pending, then clears all three error fields.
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

    /**
     * Replaces any stored error and echoes its description to standard output.
     */
    private void setError(int _restultCode, String _mensaje, String _descripcion) {
        this.restultCode = _restultCode;
        this.mensaje = _mensaje;
        this.descripcion = _descripcion;
        System.out.println(_descripcion);
    }

    /**
     * Stores an error only if none is pending, so the earliest one survives.
     */
    private void validarDatosVacios(String _descripcion) {
        if (restultCode == 0) {
            setError(1, "ERROR", _descripcion);
        }
    }

    /**
     * On failure the query's code, message and description are copied into the fields and null is
     * returned, and batchArchivo then skips its row loop.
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
