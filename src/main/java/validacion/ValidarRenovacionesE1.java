/*
 * Loads the renewal rows of one uploaded file into TBCP_RM_E1 and then updates that file's status.
 * iniciar opens one connection and runs three steps in order: a period-wide update built by
 * ConsUpdate, the load of the file's text, and the status update for the file id. Each step stores
 * its failure in the shared result code, message and description through setError or validarDatos,
 * and code 0 means nothing has failed yet. Once an earlier step has failed the load is skipped,
 * but the status update always runs. Callers read the outcome through the getters after iniciar
 * returns.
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

public class ValidarRenovacionesE1 {

    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * Stays 0 while no step has failed. setError stores 1, and validarDatos may copy another code
     * from the query result. A nonzero value blocks the file load in batchArchivo.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    /**
     * Passed to the E1 period update and bound into the PERIODO column of every inserted row.
     */
    private int periodo;
    private String user;
    private Hashtable<String,String> hashtable;
    public ValidarRenovacionesE1( long p_id, int p_periodo, String p_user)
    {
        this.id = p_id;
        cons = new ConsSelect();
        this.periodo = p_periodo;
        this.user = p_user;
    }

    /**
     * All three steps share one connection, which is closed at the end. The order matters: a
     * failure in actualizaAnteriores leaves restultCode nonzero, so batchArchivo does nothing, yet
     * ActualizaEstadoArchivo still runs.
     */
    public void iniciar()
    {
        conn conexion = new conn();
        Connection conn = conexion.getConn();
        actualizaAnteriores(conn);
        batchArchivo(conn);
        ActualizaEstadoArchivo(conn);
        conexion.ConnectionClose();
    }
    /**
     * Runs the statement that ConsUpdate prepares for this period before any row is inserted. Any
     * exception is recorded as error 1 instead of being thrown, and the statement is closed in
     * either case.
     */
    public void actualizaAnteriores(Connection conn)
    {
        ResultadoPrepararUpdate ventas=ConsUpdate.construirRenovaciones_E1(conn,this.periodo);
        PreparedStatement stmt=ventas.getRs();

        try {
            stmt.execute();
        }catch(Exception ex)
        {
            setError(1,"ERROR",ex.toString());
        }finally {
            SQLRunnable.cerrar(stmt);
        }
    }

    public void ActualizaEstadoArchivo(Connection conn)
    {
        // The constant 1 and the file id go to the ConsUpdate builder. A failure here is recorded
        // as error 1 and overwrites any earlier description.
        ResultadoPrepararUpdate ventas=ConsUpdate.construirActualizaArchivo(conn,1,this.id);
        PreparedStatement stmt=ventas.getRs();

        try {
            stmt.execute();
        }catch(Exception ex)
        {
            setError(1,"ERROR",ex.toString());
        }finally {
            SQLRunnable.cerrar(stmt);
        }
    }

    public void validarArchivo(Connection conn){
        ResultadoPrepararUpdate PrepIns=ConsUpdate.construirBatch(conn);
        PreparedStatement stmt=PrepIns.getRs();

        try {
            stmt.execute();
        }catch(Exception ex)
        {
            setError(1,"ERROR",ex.toString());
        }
    }

    /**
     * Works in two guarded phases: it fetches the ARCHIVO rows for this id, then parses each one.
     * Every Clob in the result set is read in turn with its own reader and insert statement, and
     * the first line of each text is dropped as a header.
     */
    private void batchArchivo(Connection conn)
    {
        int estado=0;
        if(restultCode==0)
        {
            try {
                ResultadoSelect resultTable= db.conn.viewTable(conn,ConsSelect.construirGetArchivo(this.id));
                // On a failed query validarDatos returns null and sets restultCode, so the second
                // phase never touches a null result set.
                rs_resultado=validarDatos(resultTable);
            } catch (SQLException ex) {
                setError(1,"ERROR",ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        if(restultCode==0)
        {
            BufferedReader reader = null;
            PreparedStatement ps = null;
            try {

                hashtable=new Hashtable<>();

                while (rs_resultado.next()) {
                    estado=1;
                    Clob archivo =rs_resultado.getClob("ARCHIVO");
                    // The ASCII stream is decoded as ISO-8859-1, which maps each byte to one
                    // character.
                    InputStream fileStream = archivo.getAsciiStream();
                    String charset="ISO-8859-1";
                    reader = new BufferedReader( new InputStreamReader(fileStream,charset));
                    StringBuilder headers=new StringBuilder("");
                    ps=conn.prepareStatement("INSERT INTO TBCP_RM_E1\n" +
                            "(CODIGO_COMERCIAL, EJECUTIVO_COMERCIAL, CODIGO_SOPORTE, EJECUTIVO_SOPORTE, COD_CLIENTE_AS400, NOMBRE_CLIENTE, NIT,\n" +
                            "FECHA_TRANSACCION, ANEXO, TELEFONO, TIPO_TRANSACCION, PLAZO_CONTRATO, CUOTA_ACTUAL, CUOTA_NUEVA, TK_EN_BIZFLOW, PERIODO, ESTADO)\n" +
                            "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                    int batchSize = 500;
                    int count = 0;
                    // the first line holds the headers and is skipped
                    String line = reader.readLine();

                    // hago split y comienzo a poblar la tabla con las columnas del fichero
                    while( (line = reader.readLine()) != null ) {
                        // This is a plain comma split with no quoting. The negative limit keeps
                        // trailing empty fields, so "a,b,," gives four elements. A line needs 15
                        // fields.
                        String[] array1 = line.split(",", -1);
                        try {
                            ps.setString(1, validarString(array1[0]));
                            ps.setString(2, validarString(array1[1]));
                            ps.setString(3, validarString(array1[2]));
                            ps.setString(4, validarString(array1[3]));
                            ps.setString(5, validarString(array1[4]));
                            ps.setString(6, validarString(array1[5]));
                            ps.setString(7, validarString(array1[6]));
                            ps.setString(8, validarString(array1[7]));
                            ps.setString(9, validarString(array1[8]));
                            ps.setString(10, validarString(array1[9]));
                            ps.setString(11, validarString(array1[10]));
                            ps.setString(12, validarString(array1[11]));
                            ps.setString(13, validarString2(array1[12]));
                            // Empty fields 13 and 14 become "0". Each uppercase Q in field 14
                            // becomes a space after trimming, so "Q150" is stored as " 150", with
                            // a leading space.
                            ps.setString(14, validarString2(array1[13]).replace('Q', ' '));
                            ps.setString(15, validarString(array1[14]));
                            ps.setInt(16, periodo);
                            ps.setInt(17, 1);
                            ps.addBatch();
                        }catch(Exception ex)
                        {
                            // rows that cannot be read are skipped
                        }
                        count++;
                        if(count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }
                    // Sends the last partial batch. Without this call, up to 499 trailing rows
                    // would never reach the table.
                    ps.executeBatch();

                    reader.close();
                    ps.close();

                }

            }catch (Exception ex)
            {
                // Any read or insert failure stops all remaining lines and files. Batches that
                // were already executed stay in the table.
                setError(1,"ERROR",ex.toString());
            }finally {
                // These calls cover an exception partway through a file. On the normal path the
                // reader and statement were already closed inside the loop.
                SQLRunnable.cerrar(reader);
                SQLRunnable.cerrar(ps);
                SQLRunnable.cerrar(rs_resultado);
            }
        }
    }

    /**
     * Trims the field and turns an empty or all-blank field into a single space. Each single or
     * double quote becomes a space, so " O'Neil " gives "O Neil". The fields come from split,
     * which never yields null.
     */
    private String validarString(String val)
    {
        if(val.trim().length()==0)
            return " ";
        return val.trim().replace("'"," ").replace("\"", " ");
    }
    private String validarString2(String val)
    {
        if(val.trim().length()==0)
            return "0";
        return val.trim().replace("'"," ").replace("\"", " ");
    }
    /**
     * Matches without regard to case: "si" and "SI" give 1, and anything else gives 0.
     */
    private int validarValor(String p_nombre)
    {
        if(p_nombre.equalsIgnoreCase("SI"))
            return 1;
        return 0;
    }

    /**
     * Prints the stored description only when a failure was recorded, then resets the state to
     * success.
     */
    private void procesarResultado(double resultadoVentaNueva) {

        if (restultCode != 0) {
            System.out.println(descripcion);
        }
        limpiarDatosResult();
    }

    private void limpiarDatosResult()
    {
        restultCode=0;
        mensaje="";
        descripcion="";
    }
    /**
     * Each call overwrites the one before, so the getters report the last failure. The description
     * is also printed to standard output.
     */
    private void setError(int code, String mensaje,String Descripcion)
    {
        this.restultCode=code;
        this.mensaje=mensaje;
        this.descripcion=Descripcion;
        System.out.println(Descripcion);
    }
    /**
     * Records the failure only when none is stored yet, so the first error is kept.
     */
    private void validarDatosVacios(String mensaje)
    {
        if(restultCode==0)
            this.setError(1,"ERROR",mensaje);
    }
    private ResultSet validarDatos(ResultadoSelect result)
    {
        if(result.getRestultCode()==0)
            return result.getRs();
        this.restultCode=result.getRestultCode();
        this.mensaje=result.getMensaje();
        this.descripcion =result.getDescripcion();
        System.out.println(descripcion);
        return null;
    }
    public int getResultCode()
    {
        return this.restultCode;
    }
    public String getMensaje()
    {
        return this.mensaje;
    }

    public String getDescripcion() {
        return descripcion;
    }
}
