/*
 * Stages a CSV file stored in the database into TBCP_BATCH, then runs statements prepared by
 * ConsUpdate and ConsInsert for the same period and file. batchArchivo reads every ARCHIVO CLOB
 * found for the file id and maps chosen columns of each data line onto CAMPO fields. Each row is
 * tagged with the file id, ESTADO "1" and the literal "VENTA", and rows are sent in batches of
 * 500. restultCode is the shared gate checked between stages. Every statement is closed, either by
 * try-with-resources or by SQLRunnable.cerrar in a finally block.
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
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsInsert;
import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararInsert;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.SQLRunnable;

public class ValidarMoviles {

    /**
     * Key of the stored file. It is used for the lookup, the status statement, the insert
     * statement and the CAMPO21 column of each staged row.
     */
    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;

    /**
     * 0 means no failure so far. iniciar and batchArchivo check it before each stage.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    /**
     * Passed only to construirSelect_Insert_venta.
     */
    private String user;

    public ValidarMoviles(long p_id, int p_periodo, String p_user) {
        id = p_id;
        cons = new ConsSelect();
        periodo = p_periodo;
        user = p_user;
    }

    /**
     * The staging load runs first, then validarArchivo, actualizaAnteriores, insertarVentas and
     * the status update, in that order. validarArchivo, actualizaAnteriores and insertarVentas run
     * only when the staging load succeeded, so a failed load leaves the period's earlier sales as
     * they were. The status update always runs, as in the other loaders, so the file ends
     * FINALIZADO. Each new failure replaces the earlier message.
     */
    public void iniciar() {
        conn conexion = new conn();
        Connection conn = conexion.getConn();
        batchArchivo(conn);
        if (restultCode == 0) {
            validarArchivo(conn);
            actualizaAnteriores(conn);
            insertarVentas(conn);
        }
        ActualizaEstadoArchivo(conn);
        conexion.ConnectionClose();
    }

    /**
     * Trims the value and turns an all-blank one into a single space: " 987 " gives "987" and " "
     * gives " ".
     */
    private String validarString(String val) {
        if (val.trim().length() == 0) {
            return " ";
        } else {
            return val.trim();
        }
    }

    /**
     * try-with-resources closes the statement even when execute throws; the failure is only
     * recorded.
     */
    public void ActualizaEstadoArchivo(Connection conn) {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaArchivo(conn, 1, id);
        try (PreparedStatement stmt = ventas.getRs()) {
            stmt.execute();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

    }

    public void actualizaAnteriores(Connection conn) {
        // Uses the same literal "VENTA" that batchArchivo writes into CAMPO24 and that
        // insertarVentas passes on.
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaVenta(conn, periodo, "VENTA");
        try (PreparedStatement stmt = ventas.getRs()) {
            stmt.execute();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

    }

    public void insertarVentas(Connection conn) {
        // Built with "VENTA", the literal 1, periodo, user, the file id and the connection.
        ResultadoPrepararInsert ventas = ConsInsert.construirSelect_Insert_venta("VENTA", 1, periodo, user, id, conn);
        try (PreparedStatement stmt = ventas.getRs()) {
            stmt.execute();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

    }

    /**
     * Executes the statement from ConsUpdate.construirBatch; iniciar calls it right after staging.
     */
    public void validarArchivo(Connection conn) {
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirBatch(conn);
        try (PreparedStatement stmt = PrepIns.getRs()) {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

    }

    /**
     * Looks up the file rows, then stages every data line of each file into TBCP_BATCH. Each stage
     * runs only while restultCode is still 0.
     */
    private void batchArchivo(Connection conn) {
        int estado = 0;
        if (restultCode == 0) {
            try {
                ResultadoSelect resultTable = db.conn.viewTable(conn, ConsSelect.construirGetArchivo(id));
                rs_resultado = validarDatos(resultTable);
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        // validarDatos returns null only after setting restultCode, so this check keeps the loop
        // from calling next() on null.
        if (restultCode == 0) {
            PreparedStatement ps = null;
            BufferedReader reader = null;
            try {

                while (rs_resultado.next()) {
                    estado = 1;
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();
                    // ISO-8859-1 maps each byte of the ASCII stream to exactly one char.
                    String charset = "ISO-8859-1";
                    reader = new BufferedReader(new InputStreamReader(fileStream,
                            charset));

                    StringBuilder sb = new StringBuilder();
                    // 25 placeholders. Parameter 22 is ESTADO, so file columns 39 and 40 go to
                    // CAMPO22 and CAMPO23 through parameters 23 and 24, and "VENTA" goes to
                    // CAMPO24 through parameter 25.
                    ps = conn.prepareStatement("INSERT INTO TBCP_BATCH "
                            + "(CAMPO1, CAMPO2, CAMPO3, CAMPO4,CAMPO5,CAMPO6,CAMPO7,CAMPO8,CAMPO9,CAMPO10,CAMPO11,CAMPO12,CAMPO13,CAMPO14,CAMPO15,CAMPO16,CAMPO17,CAMPO18,CAMPO19,CAMPO20,"
                            + "CAMPO21, ESTADO,CAMPO22,CAMPO23,CAMPO24) "
                            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?)");

                    int batchSize = 500;
                    int count = 0;

                    // The first line is read and then overwritten by the loop's first read, so the
                    // header row is never staged.
                    String line = reader.readLine();

                    while ((line = reader.readLine()) != null) {

                        // These are reset for each line, so a value from one line never carries
                        // over to the next.
                        String campo37 = " ";
                        String campo38 = " ";
                        String campo39 = "NO";
                        String campo40 = "NO";
                        if (line.trim().length() == 0) {
                            continue;
                        }
                        String[] array1 = line.split(",");
                        // When the dropped trailing empty fields reach back to column 33, the
                        // line is split again keeping them, up to column 33.
                        if (array1.length < 34) {
                            // If even the kept split has fewer than 34 fields, copyOf pads it with
                            // nulls. validarString then throws on the null, the outer catch
                            // records it, and loading stops. A longer kept split is cut to 34: a
                            // 41-field line whose fields 30 to 40 are empty splits to 30 elements,
                            // is re-split to 41, is cut to 34, and columns 37 to 40 take their
                            // defaults.
                            array1 = Arrays.copyOf(line.split(",", -1), 34);
                        }

                        // Columns 37 to 40 are optional. A missing index keeps " " for 37 and 38
                        // and "NO" for 39 and 40, but a field that is present and empty becomes "
                        // " through validarString, not "NO".
                        try {
                            campo37 = validarString(array1[37].trim());
                        } catch (Exception ex) {
                            campo37 = " ";
                        }

                        try {
                            campo38 = validarString(array1[38].trim());
                        } catch (Exception ex) {
                            campo38 = " ";
                        }

                        try {
                            campo39 = validarString(array1[39].trim());
                        } catch (Exception ex) {
                            campo39 = "NO";
                        }

                        try {
                            campo40 = validarString(array1[40].trim());
                        } catch (Exception ex) {
                            campo40 = "NO";
                        }

                        // Only some file columns are stored: 0 to 8 go to CAMPO1 to CAMPO9, 15 to
                        // 17 to CAMPO10 to CAMPO12, 25 and 26 to CAMPO13 and CAMPO14, 28 and 29 to
                        // CAMPO15 and CAMPO16, and 32 and 33 to CAMPO17 and CAMPO18.
                        ps.setString(1, validarString(array1[0]));
                        ps.setString(2, validarString(array1[1]));
                        ps.setString(3, validarString(array1[2]));
                        ps.setString(4, validarString(array1[3]));
                        ps.setString(5, validarString(array1[4]));
                        ps.setString(6, validarString(array1[5]));
                        ps.setString(7, validarString(array1[6]));
                        ps.setString(8, validarString(array1[7]));
                        ps.setString(9, validarString(array1[8]));
                        ps.setString(10, validarString(array1[15]));
                        ps.setString(11, validarString(array1[16]));
                        ps.setString(12, validarString(array1[17]));
                        ps.setString(13, validarString(array1[25]));
                        ps.setString(14, validarString(array1[26]));
                        ps.setString(15, validarString(array1[28]));
                        ps.setString(16, validarString(array1[29]));
                        ps.setString(17, validarString(array1[32]));
                        ps.setString(18, validarString(array1[33]));
                        ps.setString(19, campo37);
                        ps.setString(20, campo38);
                        // The file id is stored as text, so id 42 binds "42".
                        ps.setString(21, id + "");
                        ps.setString(22, "1");
                        ps.setString(23, campo39);
                        ps.setString(24, campo40);
                        ps.setString(25, "VENTA");

                        ps.addBatch();
                        // With 1234 data lines, batches go out at 500 and 1000, and the last 234
                        // go out at the flush below.
                        if (++count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }

                    ps.executeBatch();

                    reader.close();
                    ps.close();

                }

            } catch (Exception ex) {
                // Any exception ends the whole staging run and sets restultCode, so iniciar then
                // skips the statements that depend on the staging load.
                setError(1, "ERROR", ex.toString());
            } finally {
                // Closes whatever reader, statement and result set are open, on both the normal
                // and the failing path.
                SQLRunnable.cerrar(reader);
                SQLRunnable.cerrar(ps);
                SQLRunnable.cerrar(rs_resultado);
            }

        }

    }

    /**
     * Prints the description of a recorded failure, then clears the state so the getters report
     * success afterward.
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

    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        // The description is printed right after the word "ERROR", with no space between them.
        System.out.println("ERROR" + Descripcion);
    }

    /**
     * Records the message only when nothing has failed yet, keeping the first failure.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Hands back the lookup's rows on success; otherwise it copies the lookup's code and messages
     * into this object and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        ResultSet rs = null;
        if (result.getRestultCode() == 0) {
            rs = result.getRs();

        } else {
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
            System.out.println(descripcion);
        }
        return rs;
    }

    /**
     * Read after iniciar; 0 means staging and every later statement succeeded.
     */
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
