/*
 * Runs a period-scoped update, then streams each CLOB file found for the id and batch-inserts its
 * comma-separated lines into TBCP_TRANSACCIONES, tagging each row with the user and period. Last,
 * it marks the file with status 1 and closes the shared connection. The three steps run in that
 * fixed order inside iniciar. Errors are stored in restultCode, mensaje and descripcion instead of
 * being thrown. The load is skipped once restultCode is nonzero, but the status update still runs.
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

/**
 * Carga por lotes en TBCP_TRANSACCIONES las líneas del archivo CSV
 * asociado al id indicado.
 */
public class ValidarDetallaInfoFacturas {

    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * 0 means no error. A nonzero value, from setError or copied by validarDatos, makes
     * batchArchivo skip its remaining phases, and nothing in iniciar resets it.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    /**
     * Written into the USUARIO column of every inserted row.
     */
    private String user;
    private Hashtable<String, String> hashtable;

    public ValidarDetallaInfoFacturas(long p_id, int p_periodo, String p_user) {
        id = p_id;
        cons = new ConsSelect();
        periodo = p_periodo;
        user = p_user;
    }

    public void iniciar() {

        conn conexion = new conn();
        // One connection serves all three statements and is closed only after the status update.
        Connection conn = conexion.getConn();

        actualizaAnteriores(conn);
        batchArchivo(conn);
        ActualizaEstadoArchivo(conn);

        conexion.ConnectionClose();

    }

    /**
     * Turns blank fields into a single space and trims the others. The argument must be non-null.
     */
    private String validarString(String val) {
        if (val.trim().length() == 0) {
            return " ";
        } else {
            return val.trim();
        }
    }

    public void actualizaAnteriores(Connection conn) {

        // When this fails, restultCode becomes 1 and the batchArchivo call that follows in iniciar
        // inserts nothing.
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaDetalleInfoFacturas(conn, periodo);
        try (PreparedStatement stmt = ventas.getRs()) {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void ActualizaEstadoArchivo(Connection conn) {

        // Sets status 1 on file id; iniciar calls this after the load whether or not the load
        // succeeded.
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
                ResultadoSelect resultTable = conn.viewTable(conn1, ConsSelect.construirGetArchivo(id));
                // On a failed query, validarDatos returns null after copying a nonzero code, so
                // the check below stops before the null is used.
                rs_resultado = validarDatos(resultTable);

            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);

            }
        }
        if (restultCode == 0) {

            // The try-with-resources closes the file query's result set after all of its rows have
            // been read.
            try (ResultSet archivos = rs_resultado) {
                String line;
                hashtable = new Hashtable<>();
                while (rs_resultado.next()) {
                    estado = 1;
                    // Each row's ARCHIVO CLOB is read as bytes and decoded as ISO-8859-1, which
                    // accepts every byte value.
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();
                    String charset = "ISO-8859-1";
                    StringBuilder out = new StringBuilder();

                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(fileStream, charset));
                            PreparedStatement ps = conn1.prepareStatement("INSERT INTO TBCP_TRANSACCIONES (FECHA,"
                            + "CODIGO_CLIE,NOMBRE_CLIE,ANEXO,TELEFONO,SALDO,NUM_DOC,VALOR,\n"
                            + "CONTRATO,ESTADO,USUARIO,PERIODO) "
                            + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?)")) {

                    int batchSize = 500; // the number of INSERT-statements after which the batch is executed
                    int count = 0;

                    // the first line is the header and is skipped
                    line = reader.readLine();
                    while ((line = reader.readLine()) != null) {

                        if (line.trim().length() == 0) {
                            continue;
                        }
                        // Plain split on commas, so a field holding a comma shifts every later
                        // index. Indices 0 to 15 must exist, or the index error aborts the whole
                        // load.
                        String[] array1 = line.split(",");
                        // The first three fields are joined in reverse order with slashes: fields
                        // "X", "Y", "Z" give "Z/Y/X". The parts are trimmed but not checked.
                        ps.setString(1, array1[2].trim() + "/" + array1[1].trim() + "/" + array1[0].trim());
                        // Columns come from fixed positions: 12 gives the client code, 13 the
                        // name, 10 the annex, 15 the phone, 9 the balance, 5 the document number
                        // and 8 the value. All are stored as text.
                        ps.setString(2, validarString(array1[12]));
                        ps.setString(3, validarString(array1[13]));
                        ps.setString(4, validarString(array1[10]));
                        ps.setString(5, validarString(array1[15]));
                        ps.setString(6, validarString(array1[9]));
                        ps.setString(7, validarString(array1[5]));
                        ps.setString(8, validarString(array1[8]));
                        // the contract column may be missing in the line
                        try {
                            // Index 16 is missing when a line has 16 fields or fewer. That
                            // includes an empty last field, because split without a limit drops
                            // trailing empty strings. The catch then stores a single space.
                            ps.setString(9, validarString(array1[16]));
                        } catch (Exception ex) {
                            ps.setString(9, " ");
                        }
                        // ESTADO is always 1 for new rows.
                        ps.setInt(10, 1);
                        ps.setString(11, user);
                        ps.setInt(12, periodo);

                        ps.addBatch();
                        count++;
                        // A batch is flushed every 500 rows, so 1234 lines go out as 500, 500 and
                        // then 234 in the final executeBatch.
                        if (count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }

                    ps.executeBatch(); // insert remaining records

                    reader.close();
                    }
                }
            } catch (Exception ex) {
                // Any parse, index or SQL failure stops the remaining lines and files. Batches
                // already executed stay as the connection left them.
                setError(1, "ERROR", ex.toString());
            }

        }

    }

    /**
     * Returns 1 for "SI" in any case and 0 otherwise.
     */
    private int validarValor(String p_nombre) {
        if (p_nombre.equalsIgnoreCase("SI")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Prints the description only when an error is stored, then resets the error state.
     */
    private void procesarResultado(double resultadoVentaNueva) {
        if (restultCode != 0) {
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
     * Replaces any stored error with this one and echoes the description to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
        System.out.println(Descripcion);
    }

    /**
     * Keeps the first error, because it writes only when restultCode is still 0.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Returns the query's result set, or returns null after copying the query's error code and
     * texts into this object.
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
