/*
 * Loads a CSV file stored in the database into TBCP_PEND_PAGO_VENTAS_NUEVAS for one period.
 * iniciar opens a connection and runs the period statement from
 * ConsUpdate.construirActualizaMesesPend. batchArchivo then reads the ARCHIVO CLOB of each row
 * found for the file id and inserts one 33-column row per data line, in batches of 500. The file
 * status statement runs next, and then the connection closes. restultCode gates each stage. Most
 * columns fall back to a space or zero when the line lacks them or a number can't be parsed, so
 * only a few missing columns stop the load.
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

public class ValidarMesesPend {

    /**
     * Key of the stored file, used for the lookup and for the status statement.
     */
    private long id;
    private ConsSelect cons;
    /**
     * Rows from the file lookup. This is null when validarDatos reported an error, and it is
     * closed at the end of batchArchivo.
     */
    private ResultSet rs_resultado;

    /**
     * 0 means no failure so far. Any non-zero value makes batchArchivo skip its remaining stages.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    /**
     * Passed to the period statement and written to PERIODO of every inserted row.
     */
    private int periodo;
    private String user;
    private Hashtable<String, String> hashtable;

    public ValidarMesesPend(long p_id, int p_periodo, String p_user) {
        id = p_id;
        cons = new ConsSelect();
        periodo = p_periodo;
        user = p_user;
    }

    /**
     * actualizaAnteriores runs before the load, so its failure sets restultCode and batchArchivo
     * then inserts nothing. The status statement runs in every case before the connection closes.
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
     * Trims the value and turns an all-blank one into a single space: " Lima " gives "Lima" and ""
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
     * Executes the statement built for periodo. The finally block closes it whether execute
     * succeeds or throws, and a failure is recorded, not thrown.
     */
    public void actualizaAnteriores(Connection conn) {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaMesesPend(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            SQLRunnable.cerrar(stmt);
        }

    }

    /**
     * Builds the status statement with the literal 1 and this file's id. Like the statement above,
     * it is closed in finally.
     */
    public void ActualizaEstadoArchivo(Connection conn) {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaArchivo(conn, 1, id);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();

        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        } finally {
            SQLRunnable.cerrar(stmt);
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
     * Looks up the file rows, then inserts the lines of each file. Each stage runs only while
     * restultCode is still 0.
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
            // These are declared outside the try so the finally block can close whichever ones are
            // open when an exception leaves the loop.
            PreparedStatement ps = null;
            BufferedReader reader = null;
            try {

                hashtable = new Hashtable<>();

                while (rs_resultado.next()) {
                    estado = 1;
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();
                    // ISO-8859-1 maps each byte of the ASCII stream to exactly one char.
                    String charset = "ISO-8859-1";
                    reader
                            = new BufferedReader(new InputStreamReader(fileStream,
                                    charset));

                    StringBuilder sb = new StringBuilder();
                    // 33 placeholders. Parameters 1 to 25 come from the line, 26 to 30 are always
                    // a space, 31 is periodo, 32 (REFERENCIA) is 0 and 33 (ESTADO) is 1.
                    ps = conn.prepareStatement("INSERT INTO TBCP_PEND_PAGO_VENTAS_NUEVAS "
                            + " (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION,\n"
                            + " NUM_ENLACE, ORDEN_TRABAJO, TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, "
                            + "NOMBRE_PRODUCTO, CODIGO_PLAN,\n"
                            + " NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, EXCEPCION, BASE_PAGO, "
                            + "COMISION, COMISION_PAGADA,\n"
                            + " COMISION_PENDIENTE, ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, "
                            + "PAGO_MENSUALIDAD, NUM_FACTURA, PERIODO,\n"
                            + " REFERENCIA, ESTADO)"
                            + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

                    int batchSize = 500;
                    int count = 0;

                    // The first line is read and then overwritten by the loop's first read, so the
                    // header row is skipped.
                    String line = reader.readLine();

                    while ((line = reader.readLine()) != null) {

                        // Blank lines are skipped and don't count toward the batch size.
                        if (line.trim().length() == 0) {
                            continue;
                        }
                        // With no limit, split drops trailing empty fields: "A,B,C,D,E,,," yields
                        // five elements, so the later indexes don't exist and their guarded
                        // setters fall back to defaults.
                        String[] array1 = line.split(",");

                        // Columns 1 to 5, 8 and 14 are not guarded. A line missing any of them
                        // throws ArrayIndexOutOfBoundsException, the outer catch records it, and
                        // no later line or file is loaded.
                        ps.setString(1, validarString(array1[0]));
                        ps.setString(2, validarString(array1[1]));
                        ps.setString(3, validarString(array1[2]));
                        ps.setString(4, validarString(array1[3]));
                        ps.setString(5, validarString(array1[4]));
                        // Each guarded string column catches the missing index and binds a single
                        // space instead.
                        try {
                            ps.setString(6, validarString(array1[5]));
                        } catch (Exception ex) {
                            ps.setString(6, " ");
                        }
                         try {
                            ps.setString(7, validarString(array1[6]));
                        } catch (Exception ex) {
                            ps.setString(7, " ");
                        }
                        ps.setString(8, validarString(array1[7]));
                         try {
                            ps.setString(9, validarString(array1[8]));
                        } catch (Exception ex) {
                            ps.setString(9, " ");
                        }
                          try {
                            ps.setString(10, validarString(array1[9]));
                        } catch (Exception ex) {
                            ps.setString(10, " ");
                        }
                           try {
                            ps.setString(11, validarString(array1[10]));
                        } catch (Exception ex) {
                            ps.setString(11, " ");
                        }
                            try {
                            ps.setString(12, validarString(array1[11]));
                        } catch (Exception ex) {
                            ps.setString(12, " ");
                        }
                             try {
                            ps.setString(13, validarString(array1[12]));
                        } catch (Exception ex) {
                            ps.setString(13, " ");
                        }
                        ps.setString(14, validarString(array1[13]));
                         try {
                            ps.setString(15, validarString(array1[14]));
                        } catch (Exception ex) {
                            ps.setString(15, " ");
                        }
                          try {
                            ps.setString(16, validarString(array1[15]));
                        } catch (Exception ex) {
                            ps.setString(16, " ");
                        }
                           try {
                            ps.setString(17, validarString(array1[16]));
                        } catch (Exception ex) {
                            ps.setString(17, " ");
                        }
                            try {
                            // PLAZO_CONTRATO: "24" binds 24, while text, a decimal or a missing
                            // field binds 0.
                            ps.setInt(18, Integer.parseInt(array1[17].trim()));
                        } catch (Exception ex) {
                            ps.setInt(18, 0);
                        }
                             try {
                               
                            // The dollar sign is stripped before parsing, so "$1500.50" binds
                            // 1500.5. A missing or unparseable value binds the integer 0 instead.
                            ps.setDouble(19, Double.parseDouble(array1[18].trim().replace("$", "")));
                        } catch (Exception ex) {
                            ps.setInt(19, 0);
                        }
                        try {
                            // COM_COMISIONES and EXCEPTION-style text columns 20 and 21 are kept
                            // as text, with a space when the field is missing.
                            ps.setString(20, validarString(array1[19]));
                        } catch (Exception ex) {
                            ps.setString(20, " ");
                        }
                          try {
                            ps.setString(21, validarString(array1[20]));
                        } catch (Exception ex) {
                            ps.setString(21, " ");
                        }
                           try {
                              
                            // BASE_PAGO and the three COMISION columns below follow the same rule:
                            // strip "$", parse as a double, or bind 0 on failure.
                            ps.setDouble(22, Double.parseDouble(array1[21].trim().replace("$", "")));
                        } catch (Exception ex) {
                            ps.setInt(22, 0);
                        }
                            try {
                              
                            ps.setDouble(23, Double.parseDouble(array1[22].trim().replace("$", "")));
                        } catch (Exception ex) {
                            ps.setInt(23, 0);
                        }
                             try {
                              
                            ps.setDouble(24, Double.parseDouble(array1[23].trim().replace("$", "")));
                        } catch (Exception ex) {
                            ps.setInt(24, 0);
                        }
                        try {
                              
                            ps.setDouble(25, Double.parseDouble(array1[24].trim().replace("$", "")));
                        } catch (Exception ex) {
                            ps.setInt(25, 0);
                        }
                      
                        
                        // Columns 26 to 30 are never read from the line, and any fields after
                        // index 24 are ignored.
                        ps.setString(26, " ");
                        ps.setString(27," ");
                        ps.setString(28," ");
                        ps.setString(29," ");
                        ps.setString(30," ");
                        ps.setInt(31, periodo);
                        // REFERENCIA is always 0 and ESTADO always 1 for new rows.
                        ps.setInt(32, 0);
                        ps.setInt(33, 1);
                        

                        ps.addBatch();
                        // With 1234 data lines, batches go out at 500 and 1000, and the last 234
                        // go out at the flush below.
                        if (++count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }

                    // Sends the rows left over after the last full batch of 500.
                    ps.executeBatch();

                    // On the normal path each file's reader and statement are closed here, at the
                    // end of its iteration.
                    reader.close();
                    ps.close();

                }

            } catch (Exception ex) {
                // Any exception from the loop ends the whole load; it is recorded and the getters
                // report it.
                setError(1, "ERROR", ex.toString());
            } finally {
                // These close the reader and statement still open when an exception left the loop.
                SQLRunnable.cerrar(reader);
                SQLRunnable.cerrar(ps);
            }

        }
        // Runs whether or not the load stage ran, and after the finally block above.
        SQLRunnable.cerrar(rs_resultado);

    }

    /**
     * Returns 1 for "SI" in any case and 0 otherwise: "Si" gives 1 and "" gives 0.
     */
    private int validarValor(String p_nombre) {
        if (p_nombre.equalsIgnoreCase("SI")) {
            return 1;
        } else {
            return 0;
        }

    }

    /**
     * Prints the description of a recorded failure, then clears code and messages so the object
     * reports success afterward.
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
