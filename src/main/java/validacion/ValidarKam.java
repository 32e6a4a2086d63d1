/*
 * Loads a CSV file stored in the database into TBCP_KAM for one period. iniciar opens a connection
 * and runs the period statement from ConsUpdate.construirKam. It then reads the ARCHIVO CLOB of
 * each row found for the file id and inserts one row per data line, in batches of 500. Last, it
 * runs the file status statement from ConsUpdate.construirActualizaArchivo and closes the
 * connection. restultCode is the shared gate: once a step fails, the later stages of batchArchivo
 * are skipped, but the status statement still runs. Callers read the outcome through the three
 * getters after iniciar returns.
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
import java.sql.Statement;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;

public class ValidarKam {

    /**
     * Key of the stored file, used both to look its rows up and to build the status statement.
     */
    private long id;
    private ConsSelect cons;
    /**
     * Rows returned by the file lookup. validarDatos leaves this null when the lookup reported an
     * error.
     */
    private ResultSet rs_resultado;

    /**
     * 0 means no failure so far. setError sets it to 1, and validarDatos copies a non-zero code
     * from the lookup; batchArchivo checks it before each stage.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    /**
     * Passed to construirKam and written to PERIODO of every inserted row.
     */
    private int periodo;
    private String user;
    private Hashtable<String, String> hashtable;

    public ValidarKam(long p_id, int p_periodo, String p_user) {
        id = p_id;
        cons = new ConsSelect();
        periodo = p_periodo;
        user = p_user;
    }

    /**
     * actualizaAnteriores runs first, so if it fails restultCode is already 1 and batchArchivo
     * inserts nothing; ActualizaEstadoArchivo still runs on the same connection before it closes.
     */
    public void iniciar() {
        conn conexion = new conn();
        Connection conn = conexion.getConn();
        actualizaAnteriores(conn);
        batchArchivo(conn);
        ActualizaEstadoArchivo(conn);
        conexion.ConnectionClose();
    }

    /**
     * Trims the value and turns an all-blank one into a single space: "  T1 " gives "T1" and "   "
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
     * Executes whatever statement ConsUpdate.construirKam prepares for periodo; a failure is
     * recorded through setError instead of being thrown.
     */
    public void actualizaAnteriores(Connection conn) {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirKam(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

    }

    /**
     * Builds the status statement with the literal 1 and this file's id; a failure only sets the
     * error fields.
     */
    public void ActualizaEstadoArchivo(Connection conn) {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaArchivo(conn, 1, id);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

    }

    /**
     * Executes the statement from ConsUpdate.construirBatch and records any failure through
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

    /**
     * Two gated stages: the lookup of the file rows, then the line-by-line insert. Either one
     * records its failure in the error fields.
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

        // validarDatos returns null only after setting restultCode, so this second check keeps
        // rs_resultado.next() from running on null.
        if (restultCode == 0) {
            try {

                hashtable = new Hashtable<>();

                // Each returned row carries one file in its ARCHIVO CLOB, and every row's file is
                // loaded.
                while (rs_resultado.next()) {
                    estado = 1;
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();
                    // ISO-8859-1 maps each byte of the ASCII stream to exactly one char.
                    String charset = "ISO-8859-1";
                    BufferedReader reader
                            = new BufferedReader(new InputStreamReader(fileStream,
                                    charset));

                    StringBuilder sb = new StringBuilder();
                    PreparedStatement ps = conn.prepareStatement("INSERT INTO TBCP_KAM (CODIGO_TP, EJECUTIVO, PORCENTAJE, COMISION, ESTADO, PERIODO, SEGMENTO) VALUES (?, ?, ?, ?, ?, ?, ?)");

                    int batchSize = 500;
                    int count = 0;
                    
                    // The first line is read and then overwritten by the loop's first read, so the
                    // header row is never inserted.
                    String line = reader.readLine();

                    while ((line = reader.readLine()) != null) {
                        // Blank or whitespace-only lines are skipped and don't count toward the
                        // batch size.
                        if (line.trim().length() == 0) {
                            continue;
                        }
                        // This is a plain comma split with no quote handling, so a comma inside a
                        // value shifts later columns. The negative limit keeps trailing empty
                        // fields: "T1,E1,5%," yields four elements, with an empty SEGMENTO.
                        String[] array1 = line.split(",", -1);

                        ps.setString(1, validarString(array1[0].trim()));
                        ps.setString(2, validarString(array1[1].trim()));
                        // The percent sign is stripped before parsing, so "12.5%" binds 12.5.
                        // Non-numeric text throws NumberFormatException; the outer catch records
                        // it and no later line is processed.
                        ps.setDouble(3, Double.parseDouble(array1[2].trim().replace("%", "")));
                        // Every new row starts with COMISION 0 and ESTADO 1.
                        ps.setDouble(4, 000);
                        ps.setInt(5, 1);
                        ps.setInt(6, periodo);
                        // SEGMENTO skips validarString, so an empty last field stays empty instead
                        // of becoming a space; "vip" binds "VIP". A line with fewer than four
                        // fields throws here and ends the load.
                        ps.setString(7, array1[3].trim().toUpperCase());

                        ps.addBatch();
                        // With 1234 data lines, batches go out at 500 and 1000, and the remaining
                        // 234 go out at the flush below.
                        if (++count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }

                    ps.executeBatch();
                    ps.close();

                    reader.close();

                }

                // The statement is taken from the result set before that is closed, and then
                // closed too. This runs only when the load finished without an exception.
                Statement stmtArchivo = rs_resultado.getStatement();
                rs_resultado.close();
                stmtArchivo.close();

            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
            }

        }

    }

    /**
     * Returns 1 for "SI" in any case and 0 otherwise: "si" gives 1 and "NO" gives 0.
     */
    private int validarValor(String p_nombre) {
        if (p_nombre.equalsIgnoreCase("SI")) {
            return 1;
        } else {
            return 0;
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

    /**
     * Overwrites any earlier failure, so only the latest one is reported.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(Descripcion);
    }

    /**
     * Records the message only when nothing has failed yet, so the first failure is the one kept.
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
     * Read after iniciar; 0 means every step succeeded.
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
