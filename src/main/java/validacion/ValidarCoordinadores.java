/*
 * Loads a comma-separated file stored as a CLOB in the database into TBCP_COORDINADOR for one
 * period. iniciar opens one connection, runs the period-scoped update built by
 * ConsUpdate.construirCoordinadores, streams and batch-inserts the file's lines, runs the status
 * update for the file id, and then closes the connection. No step throws: failures are recorded in
 * restultCode, mensaje and descripcion. The load runs only while restultCode is still 0, so a
 * failed prior update or file query skips it, while the status update runs either way. Callers
 * read the outcome through getResultCode, getMensaje and getDescripcion after iniciar returns.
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

public class ValidarCoordinadores {

    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * 0 means no error so far; setError stores 1 and validarDatos copies the query's own nonzero
     * code. iniciar never resets it, so a reused instance that holds an error skips the load.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;
    private Hashtable<String, String> hashtable;

    public ValidarCoordinadores(long p_id, int p_periodo, String p_user) {
        id = p_id;
        cons = new ConsSelect();
        periodo = p_periodo;
        user = p_user;
    }

    public void iniciar() {

        // All three steps share this connection, so it is closed only after the status update.
        conn conexion = new conn();
        Connection conn = conexion.getConn();

        actualizaAnteriores(conn);
        batchArchivo(conn);
        ActualizaEstadoArchivo(conn);

        conexion.ConnectionClose();
    }

    /**
     * Returns the trimmed field, or a single space when the field is blank, so empty CSV cells are
     * stored as " ". The argument must not be null.
     */
    private String validarString(String val) {
        if (val.trim().length() == 0) {
            return " ";
        } else {
            return val.trim();
        }
    }

    /**
     * A failure here sets restultCode to 1, which makes the batchArchivo call that follows in
     * iniciar skip the load.
     */
    public void actualizaAnteriores(Connection conn) {

        ResultadoPrepararUpdate ventas = ConsUpdate.construirCoordinadores(conn, periodo);
        try (PreparedStatement stmt = ventas.getRs()) {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void ActualizaEstadoArchivo(Connection conn) {

        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaArchivo(conn, 1, id);
        try (PreparedStatement stmt = ventas.getRs()) {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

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

        if (restultCode == 0) {
            try {
                // When the query fails, validarDatos returns null and copies its error code, and
                // the next check catches that code.
                ResultadoSelect resultTable = conn.viewTable(conn1, ConsSelect.construirGetArchivo(id));
                rs_resultado = validarDatos(resultTable);

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);

            }
        }
        // rs_resultado is non-null here, because validarDatos returns null only after it sets a
        // nonzero code.
        if (restultCode == 0) {

            try {
                String line;
                hashtable = new Hashtable<>();
                // Each returned row carries one CLOB in column ARCHIVO, and each gets its own
                // reader and INSERT statement, which the try-with-resources closes.
                while (rs_resultado.next()) {
                    estado = 1;
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();
                    // ISO-8859-1 maps every byte to one character, so no byte in the stream makes
                    // the decoder fail.
                    String charset = "ISO-8859-1";
                    StringBuilder out = new StringBuilder();

                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(fileStream, charset));
                            PreparedStatement ps = conn1.prepareStatement("INSERT INTO TBCP_COORDINADOR "
                            + " (CODIGO_TP, COORDINADOR, GERENTE, META, TOTAL_VENTAS, BONO_AUT, KPI,"
                            + "CUMPLIMIENTO, TOTAL_BONO, BONO_PAGAR_KPI, TOTAL_PAGAR, ESTADO, PERIODO) "
                            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
                    int batchSize = 500; // the number of INSERT-statements after which the batch is executed
                    int count = 0;

                    // the first line is the header and is skipped
                    line = reader.readLine();
                    while ((line = reader.readLine()) != null) {

                        if (line.trim().length() == 0) {
                            continue;
                        }
                        // Fields are split on every comma, so values must not contain commas. At
                        // least seven fields are needed, or an ArrayIndexOutOfBoundsException ends
                        // the whole load in the outer catch.
                        String[] array1 = line.split(",");

                        ps.setString(1, validarString(array1[0]));
                        ps.setString(2, validarString(array1[1]));
                        ps.setString(3, validarString(array1[2]));
                        // Currency fields drop "$" before parsing, so " $1500.50 " becomes 1500.5.
                        // A thousands separator or other text makes parseDouble throw and stops
                        // the load.
                        ps.setDouble(4, Double.parseDouble(array1[3].trim().replace("$", "")));
                        ps.setDouble(5, Double.parseDouble(array1[4].trim().replace("$", "")));
                        ps.setDouble(6, Double.parseDouble(array1[5].trim().replace("$", "")));
                        // KPI keeps the percentage scale: "85%" is stored as 85.0, not 0.85.
                        ps.setDouble(7, Double.parseDouble(array1[6].trim().replace("%", "")));
                        // CUMPLIMIENTO, TOTAL_BONO, BONO_PAGAR_KPI and TOTAL_PAGAR start at 0, and
                        // ESTADO at 1, for every inserted row.
                        ps.setDouble(8, 0);
                        ps.setDouble(9, 0);
                        ps.setDouble(10, 0);
                        ps.setDouble(11, 0);
                        ps.setInt(12, 1);
                        ps.setInt(13, periodo);

                        ps.addBatch();

                        count++;
                        // With 1234 data lines, batches go out after rows 500 and 1000, and the
                        // final executeBatch sends the remaining 234.
                        if (count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }

                    ps.executeBatch(); // insert remaining records

                    }
                }
            } catch (Exception ex) {
                // Any parse, index or SQL error stops the remaining lines and files. Batches
                // already sent by executeBatch are not undone here.
                setError(1, "ERROR", ex.toString());
            }

        }

    }

    /**
     * Returns 1 only for "SI" in any letter case and 0 for anything else.
     */
    private int validarValor(String p_nombre) {
        if (p_nombre.equalsIgnoreCase("SI")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Prints the value on success or the stored description on error, then clears the error state
     * so later restultCode checks pass again.
     */
    private void procesarResultado(double resultadoVentaNueva) {
        if (restultCode == 0) {
            System.out.println(resultadoVentaNueva);
        } else {
            System.out.println(descripcion);
        }
        limpiarDatosResult();
    }

    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    /**
     * Overwrites any earlier error, so the stored values describe the latest failure. The
     * description is also echoed to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
        System.out.println(Descripcion);
    }

    /**
     * Unlike setError, this records the message only when no error is stored yet, so the first
     * failure is kept.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Hands back the query's result set on success. Otherwise it copies the code and texts into
     * this object and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
            System.out.println(descripcion);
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
