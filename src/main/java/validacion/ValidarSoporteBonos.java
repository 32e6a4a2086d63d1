/*
 * Loads a comma-separated file held as a CLOB into TBCP_SOPORTE_BONOS for one period. iniciar runs
 * three steps on one connection: an update built for the period, the batch load, and then an
 * update that sets the file record's state to 1. Each data line yields a code, an executive, a
 * percentage and a segment, while COMISION is bound as 0 and ESTADO as 1. The outcome is held in
 * restultCode, mensaje and descripcion, and a non-zero code set by an earlier step makes
 * batchArchivo skip the load.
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
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;

public class ValidarSoporteBonos {

    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;

    public ValidarSoporteBonos(long p_id, int p_periodo, String p_user)
    {
        this.id = p_id;
        this.cons = new ConsSelect();
        this.periodo = p_periodo;
        this.user = p_user;
    }
    
    public void iniciar()
    {
        conn conexion = new conn();
        Connection conn = conexion.getConn();
        // Uses the update built for this.periodo; a failure here sets the code that makes
        // batchArchivo skip.
        this.actualizaAnteriores(conn);
        this.batchArchivo(conn);
        this.ActualizaEstadoArchivo(conn);
        conexion.ConnectionClose();
    }
    /**
     * Returns the trimmed value, or a single space when the value is blank.
     */
    private String validarString(String val)
    {
        if(val.trim().length() == 0) return " ";
        return val.trim();
    }
    public void actualizaAnteriores(Connection conn){
        ResultadoPrepararUpdate ventas = ConsUpdate.construirSoporteBonos(conn, this.periodo);
        PreparedStatement stmt = ventas.getRs();
        {
            try {
                stmt.execute();
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
            }
        }
    }
    
    /**
     * Runs regardless of earlier errors and sets the file record identified by id to state 1.
     */
    public void ActualizaEstadoArchivo(Connection conn) {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaArchivo(conn, 1, id);
        PreparedStatement stmt = ventas.getRs();
        {
            try {
                stmt.execute();
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
            }
        }
    }
    
    public void validarArchivo(Connection conn) {
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirBatch(conn);
        PreparedStatement stmt = PrepIns.getRs();
        {
            try {
                stmt.execute();
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
            }
        }
    }
    
    /**
     * For each row returned for this.id, reads its ARCHIVO CLOB, skips the first line, and batches
     * one insert per non-blank line.
     */
    private void batchArchivo(Connection conn)
    {
        int estado = 0;
        if (restultCode == 0) {
            try {
                ResultadoSelect resultTable = db.conn.viewTable(conn, ConsSelect.construirGetArchivo(this.id));
                rs_resultado = validarDatos(resultTable);
                
            } catch (SQLException ex) {               
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (restultCode == 0) {

            // Declared outside the try so that the finally block can close them whichever way the
            // load ends.
            BufferedReader reader = null;
            PreparedStatement ps = null;
            try{
                while(rs_resultado.next()){
                    estado = 1;
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();
                    String charset = "ISO-8859-1";
                    reader  = new BufferedReader(new InputStreamReader(fileStream, charset));
                    String line ;
                    StringBuilder ArchivoInicial = new StringBuilder();
                    // A new statement is prepared for each CLOB row; the previous one is closed at
                    // the end of that row's loop.
                    ps = conn.prepareStatement("INSERT "
                            + "INTO TBCP_SOPORTE_BONOS (CODIGO_TP, EJECUTIVO, PORCENTAJE, COMISION, ESTADO, "
                            + "PERIODO, SEGMENTO) VALUES (?, ?, ?, ?, ?, ?, ?)");
                    
                    int batchSize = 500;
                    int count = 0;
                    // Discards the first line, which is treated as a header.
                    line = reader.readLine();
                    while ((line = reader.readLine()) != null) {
                      
                        // Blank or whitespace-only lines are skipped and not counted.
                        if (line.trim().length() == 0) {
                            continue;
                        }
                        // A limit of -1 keeps trailing empty fields, so 'A,B,10%,' yields four
                        // elements with an empty segment; a line with fewer than four fields
                        // throws and ends the load.
                        String[] array1 = line.split(",", -1);
                        
                        ps.setString(1, validarString(array1[0].trim()));
                        ps.setString(2, validarString(array1[1].trim()));
                        // Strips '%' before parsing, so '12.5%' stores 12.5; a non-numeric value
                        // aborts the whole file through the outer catch.
                        ps.setDouble(3, Double.parseDouble(array1[2].trim().replace("%", "")));
                        ps.setDouble(4, 0);
                        ps.setInt(5, 1);
                        ps.setInt(6, this.periodo);
                        // The segment is stored in uppercase without the blank-to-space rule of
                        // validarString.
                        ps.setString(7, array1[3].trim().toUpperCase());
                       
                        ps.addBatch();
                        count++;
                        // Sends every 500 rows; for example, 1,234 lines send batches at 500 and
                        // 1,000, and the executeBatch after the loop sends the last 234.
                        if (count % batchSize == 0) {
                            ps.executeBatch();
                        }
                        
                    }
                    ps.executeBatch();
                    reader.close();
                    ps.close();

                }
                
                
            }catch(Exception ex)
            {               
                // Records code 1 with the exception text; batches already executed are not undone
                // by this method.
                setError(1, "ERROR", ex.toString());
            } finally {
                // Each close is wrapped separately so that one failure does not stop the others.
                try {
                    if (reader != null) reader.close();
                } catch (Exception e) { }
                try {
                    if (ps != null) ps.close();
                } catch (Exception e) { }
                try {
                    if (rs_resultado != null) rs_resultado.close();
                } catch (Exception e) { }
            }
           
        }
    }

    private int validarValor(String p_nombre) {

        // Case-insensitive: 'SI' or 'si' gives 1, and anything else gives 0.
        if (p_nombre.equalsIgnoreCase("SI")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Prints the pending description if an error is set, then resets code, message and
     * description.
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
     * Overwrites any earlier error and prints the description to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(Descripcion);
    }

    /**
     * Keeps the first error, because it sets one only when none is recorded yet.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            setError(1, "ERROR", mensaje);
        }
    }

    /**
     * On success returns the query's result set; on failure copies its code, message and
     * description here and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion = result.getDescripcion();
            System.out.println(descripcion);
            return null;
        }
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
