/*
 * Reads the files stored for one id, parses each one as comma-separated text and inserts the rows
 * into TBCP_RENOVACION_F, then updates that file's status. iniciar shares one connection across a
 * period update, the load and the status update, in that order. Errors are stored in restultCode,
 * mensaje and descripcion instead of being thrown. Once restultCode is nonzero the load is
 * skipped, while the status update still runs. Text columns are stored trimmed, four numeric
 * columns are parsed with a fallback of 0, and the remaining columns get fixed placeholder values.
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

public class ValidarRenovacionesF {

    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * Stays 0 until a step fails. setError stores 1, and validarDatos may copy another code.
     * batchArchivo uses it as its go/no-go check, and getResultCode exposes it.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;
    private Hashtable<String,String> hashtable;
    public ValidarRenovacionesF( long p_id, int p_periodo, String p_user)
    {
        this.id = p_id;
        cons = new ConsSelect();
        this.periodo = p_periodo;
        this.user = p_user;
    }

    /**
     * The connection is closed at the end. Because batchArchivo checks restultCode first, a failed
     * period update means no rows are loaded in this run.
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
     * Executes the ConsUpdate statement for this period. A failure is stored as error 1 and not
     * rethrown.
     */
    public void actualizaAnteriores(Connection conn)
    {
        ResultadoPrepararUpdate ventas=ConsUpdate.construirRenovaciones_F(conn,this.periodo);
        PreparedStatement stmt=ventas.getRs();

        try {
            stmt.execute();
        }catch(Exception ex)
        {
            setError(1,"ERROR",ex.toString());
        }
    }

    /**
     * Runs whatever happened before, with the constant 1 and the file id passed to the ConsUpdate
     * builder.
     */
    public void ActualizaEstadoArchivo(Connection conn)
    {
        ResultadoPrepararUpdate ventas=ConsUpdate.construirActualizaArchivo(conn,1,this.id);
        PreparedStatement stmt=ventas.getRs();

        try {
            stmt.execute();
        }catch(Exception ex)
        {
            setError(1,"ERROR",ex.toString());
        }
    }

    /**
     * Executes the statement from ConsUpdate.construirBatch and records any exception as error 1.
     */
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
     * Fetches the ARCHIVO rows for the id first. On a failed query validarDatos yields null along
     * with a nonzero code, so the second phase is skipped. Each Clob gets its own reader and
     * insert statement, and try-with-resources closes both when that text ends or throws.
     */
    private void batchArchivo(Connection conn)
    {
        int estado=0;
        if(restultCode==0)
        {
            try {
                ResultadoSelect resultTable= db.conn.viewTable(conn,ConsSelect.construirGetArchivo(this.id));
                rs_resultado=validarDatos(resultTable);
            } catch (SQLException ex) {
                setError(1,"ERROR",ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        if(restultCode==0)
        {
            try {

                hashtable=new Hashtable<>();

                while (rs_resultado.next()) {
                    estado=1;
                    Clob archivo =rs_resultado.getClob("ARCHIVO");
                    // Decoded as ISO-8859-1, one character per byte.
                    InputStream fileStream = archivo.getAsciiStream();
                    String charset="ISO-8859-1";
                    try (BufferedReader reader = new BufferedReader( new InputStreamReader(fileStream,charset))) {
                    StringBuilder headers=new StringBuilder("");
                    try (PreparedStatement ps=conn.prepareStatement("INSERT INTO TBCP_RENOVACION_F " +
                            " (CODIGO_TP, EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, COD_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUMERO_ENLACE, NUMERO_ORDEN, \n" +
                            "ESTADO_PEDIDO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO, VALOR_ANT, VALOR_ACT, DIFERENCIA, COMENTARIO, DOWNGRADE, MONTO_MENS, BASE_PAGO, TOTAL, COMISION_PEND, PERIODO, ESTADO, MENSAJE) \n" +
                            "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
                    int batchSize = 500;
                    int count = 0;
                    // the first line holds the headers and is skipped
                    String line = reader.readLine();

                    // hago split y comienzo a poblar la tabla con las columnas del fichero
                    while( (line = reader.readLine()) != null ) {
                        // Blank lines are skipped. There is no quoting, and trailing empty fields
                        // are kept. Fields 1 to 13 are bound without a guard. A line with fewer
                        // than 13 fields therefore throws and ends the whole load through the
                        // outer catch. Rows added since the last flush are not sent, and earlier
                        // batches are not undone here.
                        if (line.trim().length() == 0) {
                            continue;
                        }
                        String[] array1 = line.split(",", -1);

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
                        ps.setString(13, validarString(array1[12]));
                        // Plazo column. An unparsable or missing value becomes 0, because the
                        // catch also takes the index error of a short line. Integer.parseInt
                        // accepts no decimal point, so "12.0" is also stored as 0.
                        try{ps.setInt(14, Integer.parseInt(array1[13].trim()));}catch (Exception e){ps.setInt(14, 0);}
                        // Fields 15 to 17 drop every "$" before parsing, so "$1200.50" is stored
                        // as 1200.5, and a missing or non-numeric value is stored as 0. Lines with
                        // 13 to 16 fields are therefore still inserted.
                        try{ps.setDouble(15, Double.parseDouble(array1[14].trim().replace("$", "")));}catch (Exception e){ps.setInt(15, 0);}
                        try{ps.setDouble(16, Double.parseDouble(array1[15].trim().replace("$", "")));}catch (Exception e){ps.setInt(16, 0);}
                        try{ps.setDouble(17, Double.parseDouble(array1[16].trim().replace("$", "")));}catch (Exception e){ps.setInt(17, 0);}

                        // Columns 18 to 23 are not read from the file. They always get a space or
                        // 0.
                        ps.setString(18, " ");//COMENTARIO
                        ps.setString(19, " ");//DOWNGRADE
                        ps.setDouble(20, 0);//MONTO_MENS
                        ps.setDouble(21, 0);//BASE_PAGO
                        ps.setDouble(22, 0);//TOTAL
                        ps.setDouble(23, 0);//COMISION_PEND

                        // PERIODO comes before ESTADO in the column list, so the period goes to
                        // parameter 24 and the constant 1 to parameter 25. MENSAJE gets a single
                        // space.
                        ps.setInt(24, periodo);
                        ps.setInt(25, 1);
                        ps.setString(26, " ");

                        ps.addBatch();

                        // Flushes every 500 added rows. Blank lines are not counted, because they
                        // skip past this point.
                        count++;
                        if(count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }
                    // Sends the remainder, for example the last 203 rows of 1,203.
                    ps.executeBatch();
                    }
                    }

                }

            }catch (Exception ex)
            {
                // Stops all remaining lines and files. Rows already sent by executeBatch stay in
                // the table, and the error text is kept for getDescripcion.
                setError(1,"ERROR",ex.toString());
            }
        }
    }

    /**
     * Trims the field and turns an empty or all-blank value into one space. Unlike the E1 loader,
     * it leaves quotes as they are.
     */
    private String validarString(String val)
    {
        if(val.trim().length()==0)
            return " ";
        return val.trim();
    }
    /**
     * Returns 1 for "SI" in any letter case and 0 for anything else.
     */
    private int validarValor(String p_nombre)
    {
        if(p_nombre.equalsIgnoreCase("SI"))
            return 1;
        return 0;
    }

    /**
     * Prints the description if an error is stored, then resets code, message and description to
     * their initial values.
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
     * Overwrites any earlier error, so the last failure wins. The description is also printed.
     */
    private void setError(int code, String mensaje,String Descripcion)
    {
        this.restultCode=code;
        this.mensaje=mensaje;
        this.descripcion=Descripcion;
        System.out.println(Descripcion);
    }
    /**
     * Writes only while the code is still 0, so the first stored error is kept.
     */
    private void validarDatosVacios(String mensaje)
    {
        if(restultCode==0)
            this.setError(1,"ERROR",mensaje);
    }
    /**
     * On success it hands back the query's ResultSet. Otherwise it copies the query's code,
     * message and description and returns null.
     */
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
