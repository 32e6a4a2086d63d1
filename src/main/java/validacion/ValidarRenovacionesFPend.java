/*
 * Loads the pending-payment rows of one uploaded file into TBCP_PEND_PAGO_RENOV_FIJAS and then
 * updates that file's status. iniciar shares one connection between the load and the status
 * update. Unlike the other two loaders shown, it runs no period update before loading, and
 * actualizaAnteriores runs only if a caller invokes it directly. Failures are stored in
 * restultCode, mensaje and descripcion rather than thrown, and a nonzero code skips the load while
 * the status update still runs. The first twelve columns are required text, and the next eleven
 * are optional, falling back to 0 or a space.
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

public class ValidarRenovacionesFPend {

    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * 0 means no failure. setError stores 1, and validarDatos may copy another code. batchArchivo
     * checks it before each phase.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    /**
     * Bound to the PERIODO column of every inserted row and passed to the period update.
     */
    private int periodo;
    private String user;
    private Hashtable<String,String> hashtable;

    public ValidarRenovacionesFPend(long p_id, int p_periodo, String p_user) {
        this.id = p_id;
        cons = new ConsSelect();
        this.periodo = p_periodo;
        this.user = p_user;
    }

    /**
     * Runs the load and then the status update, on one connection that is closed afterwards. A
     * failed load does not prevent the status update.
     */
    public void iniciar()
    {
        conn conexion = new conn();
        Connection conn = conexion.getConn();
        batchArchivo(conn);
        ActualizaEstadoArchivo(conn);
        conexion.ConnectionClose();
    }

    /**
     * Trims the value and turns an empty or blank field into a single space, so no inserted text
     * column is empty.
     */
    private String validarString(String val)
    {
        if(val.trim().length()==0)
            return " ";
        return val.trim();
    }

    /**
     * iniciar does not run this. When called, it executes the ConsUpdate statement for this period
     * and stores any failure as error 1.
     */
    public void actualizaAnteriores(Connection conn)
    {
        ResultadoPrepararUpdate ventas=ConsUpdate.construirRenovaciones_F_Pend(conn, this.periodo);
        PreparedStatement stmt=ventas.getRs();

        try {
            stmt.execute();
        }catch(Exception ex)
        {
            setError(1,"ERROR",ex.toString());
        }
    }

    /**
     * iniciar always runs this, even after a failed load, with the constant 1 and the file id
     * handed to ConsUpdate.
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
     * Executes the statement built by ConsUpdate.construirBatch and records a failure as error 1.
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
     * Fetches the ARCHIVO rows for the id, then parses each Clob. On a failed query validarDatos
     * returns null and sets the code, so the second phase runs only when there is a result set.
     * Each Clob gets a new insert statement, which try-with-resources closes.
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
                    BufferedReader reader = new BufferedReader( new InputStreamReader(fileStream,charset));
                    StringBuilder headers=new StringBuilder("");
                    try (PreparedStatement ps=conn.prepareStatement("INSERT INTO TBCP_PEND_PAGO_RENOV_FIJAS (CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, NUM_ORDEN,\n" +
                            " TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT_USD, VALOR_ACT_USD, DIFERENCIA, COMENTARIO, MONTO_MENSUAL, BASE_PAGO, COMISION_PENDIENTE,\n" +
                            " ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, ESTADO, PERIODO, REFERENCIA)\n" +
                            "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)")) {
                    int batchSize = 500;
                    int count = 0;
                    // the first line holds the headers and is skipped
                    String line = reader.readLine();

                    // hago split y comienzo a poblar la tabla con las columnas del fichero
                    while( (line = reader.readLine()) != null ) {
                        // Blank lines are skipped. There is no quoting, and trailing empty fields
                        // are kept: "a,b,," gives four elements. Fields 1 to 12 are bound without
                        // a guard, so a line with fewer than 12 fields throws. That ends the whole
                        // load through the outer catch, and rows added since the last flush are
                        // not sent.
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
                        // From here on each field has its own catch, which also absorbs the index
                        // error of a short line. A line with exactly 12 fields is therefore
                        // inserted, with all remaining columns set to their defaults.
                        try{ps.setInt(13, Integer.parseInt(array1[12].trim()));}catch (Exception e){ps.setInt(13, 0);}
                        // "$" signs are removed before parsing, so "$350.75" is stored as 350.75.
                        // "USD 350" or a missing value is stored as 0.
                        try{ps.setDouble(14, Double.parseDouble(array1[13].trim().replace("$", "")));}catch (Exception e){ps.setInt(14, 0);}
                        try{ps.setDouble(15, Double.parseDouble(array1[14].trim().replace("$", "")));}catch (Exception e){ps.setInt(15, 0);}
                        try{ps.setDouble(16, Double.parseDouble(array1[15].trim().replace("$", "")));}catch (Exception e){ps.setInt(16, 0);}
                        // The comment text keeps a trailing space, so "ok" is stored as "ok ". An
                        // empty field is stored as " ", and so is a missing one.
                        try{ps.setString(17, array1[16].trim()+" ");}catch (Exception e){ps.setString(17, " ");}
                        try{ps.setDouble(18, Double.parseDouble(array1[17].trim().replace("$", "")));}catch (Exception e){ps.setDouble(18, 0);}
                        try{ps.setDouble(19, Double.parseDouble(array1[18].trim().replace("$", "")));}catch (Exception e){ps.setDouble(19, 0);}
                        try{ps.setDouble(20, Double.parseDouble(array1[19].trim().replace("$", "")));}catch (Exception e){ps.setDouble(20, 0);}
                        // Status columns 21 to 23 go through validarString, so blank or missing
                        // values become a space.
                        try{ps.setString(21, validarString(array1[20]));}catch (Exception e){ps.setString(21, " ");}
                        try{ps.setString(22, validarString(array1[21]));}catch (Exception e){ps.setString(22, " ");}
                        try{ps.setString(23, validarString(array1[22]));}catch (Exception e){ps.setString(23, " ");}
                        // Unlike the F loader, ESTADO comes before PERIODO here: parameter 24 gets
                        // the constant 1, parameter 25 the period, and REFERENCIA gets 0.
                        ps.setInt(24, 1);
                        ps.setInt(25, periodo);
                        ps.setInt(26, 0);
                        ps.addBatch();

                        count++;
                        // Flushes every 500 added rows. Skipped blank lines do not advance the
                        // count.
                        if(count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }
                    // Sends the rows left after the last full batch of 500.
                    ps.executeBatch();

                    reader.close();
                    }

                }

            }catch (Exception ex)
            {
                // Ends the loop over all files. Batches already executed remain inserted, and the
                // exception text becomes the description.
                setError(1,"ERROR",ex.toString());
            }
        }
    }

    /**
     * Returns 1 for "SI" in any letter case, else 0.
     */
    private int validarValor(String p_nombre)
    {
        if(p_nombre.equalsIgnoreCase("SI"))
            return 1;
        return 0;
    }

    /**
     * Prints the stored description if an error is set, then clears code, message and description.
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
     * Each call replaces the stored error, so the getters show the latest one. The description is
     * printed too.
     */
    private void setError(int code, String mensaje,String Descripcion)
    {
        this.restultCode=code;
        this.mensaje=mensaje;
        this.descripcion=Descripcion;
        System.out.println(Descripcion);
    }
    /**
     * Writes an error only while none is stored, so the first one is kept.
     */
    private void validarDatosVacios(String mensaje)
    {
        if(restultCode==0)
            this.setError(1,"ERROR",mensaje);
    }
    /**
     * Returns the query's ResultSet when its code is 0. Otherwise it copies the query's code,
     * message and description into this object and returns null.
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
