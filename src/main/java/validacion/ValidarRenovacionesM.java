/*
 * Loads a comma-separated file held as a CLOB into TBCP_RENOVACION_M for one period. The file is
 * the ARCHIVO column of the row selected by the id. iniciar opens a connection and runs three
 * steps in order: an update built for the period, the batch load, and then an update that sets the
 * file record's state to 1. It then closes the connection. The fields restultCode, mensaje and
 * descripcion hold the outcome: a failing step sets code 1, which makes batchArchivo skip its
 * work, while the final status update runs regardless. Callers read the outcome through the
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
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;

public class ValidarRenovacionesM {

    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    /**
     * Zero means no error has been recorded; setError and validarDatos make it non-zero, and
     * batchArchivo checks it before each of its two phases.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;
    private Hashtable<String, String> hashtable;

    public ValidarRenovacionesM(long p_id, int p_periodo, String p_user)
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
        // Runs before the load; a failure here sets the error code, and batchArchivo then inserts
        // nothing.
        this.actualizaAnteriores(conn);
        this.batchArchivo(conn);
        // Does not check restultCode, so the file record is marked with state 1 even after an
        // earlier step failed.
        this.ActualizaEstadoArchivo(conn);
        conexion.ConnectionClose();
    }

    /**
     * Failures are recorded through setError instead of being thrown.
     */
    public void actualizaAnteriores(Connection conn){
        ResultadoPrepararUpdate ventas = ConsUpdate.construirRenovaciones_M(conn, this.periodo);
        PreparedStatement stmt = ventas.getRs();
        {
            try {
                stmt.execute();
            } catch (Exception ex) {
                setError(1, "ERROR", ex.toString());
            }
        }
    }
    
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
     * For each row returned for this.id, reads its ARCHIVO CLOB line by line, skips the first
     * line, and turns each line with enough fields into one batched insert.
     */
    private void batchArchivo(Connection conn)
    {
        int estado = 0;
        if (restultCode == 0) {
            try {
                ResultadoSelect resultTable = db.conn.viewTable(conn, ConsSelect.construirGetArchivo(this.id));
                // On a failed query validarDatos returns null but also sets restultCode, so the
                // second phase never iterates a null result set.
                rs_resultado = validarDatos(resultTable);
                
            } catch (SQLException ex) {               
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        if (restultCode == 0) {
            
         
            try{
                hashtable = new Hashtable<>();
                while(rs_resultado.next()){
                    estado = 1;
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    // The CLOB is read as an ASCII stream and decoded as ISO-8859-1, one byte per
                    // character.
                    InputStream fileStream = archivo.getAsciiStream();
                    String charset = "ISO-8859-1";
                    try (BufferedReader reader  = new BufferedReader(new InputStreamReader(fileStream, charset))) {
                    String line ;
                    StringBuilder ArchivoInicial = new StringBuilder();
                    // The statement binds 36 parameters; positions 27 to 34 get fixed defaults
                    // instead of file values.
                    try (PreparedStatement ps = conn.prepareStatement("INSERT INTO TBCP_RENOVACION_M  (MES, DIA, FECHA_SUB_ANTERIOR, MESES_PEND, TIPO_FACT_SUBSIDIO, TIPO_SUBSIDIO, ID_TIPO_FACT_SUB, ANULADA, \n" +
                                                                "ANEXO, TELEFONO, AGENCIA, NOMBRE_AGENCIA, TIPO_CLIENTE, NIT, NUMERO_CLIENTE, NOMBRE_CLIENTE, PROMOCION, MESES_PROMOCION, COD_PLAN_VOZ, PLAN_VOZ, CUOTA_MENSUAL, COD_EJECUTIVO_SOPORTE, \n" +
                                                                "NOM_EJECUTIVO_SOPORTE, COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO, UPGRADE, MONTO_RENOVACION, ESTATUS_CONTRATO, COMISION_COMERCIAL, COMISION_SOPORTE, PERIODO, ESTADO, MENSAJE, FECHA, CO_SOPORTE) \n" +
                                                                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
                    
                    int batchSize = 500;
                    int count = 0;
                    // Discards the first line, which is treated as a header.
                    line = reader.readLine();
                    while ((line = reader.readLine()) != null) {
                      
                        // A split without a limit drops trailing empty fields, so a line ending in
                        // commas yields fewer elements than it has separators.
                        String[] array1 = line.split(",");
                        // A line needs at least 32 fields (indexes 0 to 31); a shorter line is not
                        // inserted, and only the running count is printed.
                        if(array1.length > 31){
                            // The first field is split on '/': element 1 becomes MES and element 0
                            // becomes DIA, so '7/4' stores MES 4 and DIA 7. A missing part or a
                            // non-number stores 0.
                            try{ps.setInt(1, Integer.parseInt(array1[0].trim().split("/")[1]));}catch(Exception ex){ps.setInt(1, 0);}
                            try{ps.setInt(2, Integer.parseInt(array1[0].trim().split("/")[0]));}catch(Exception ex){ps.setInt(2, 0);}
                            // A trailing space is appended to the trimmed value.
                            try{ps.setString(3, array1[30].trim() + " ");}catch(Exception ex){ps.setString(3, " ");}
                            try{ps.setInt(4, Integer.parseInt(array1[29].trim()));}catch(Exception ex){ps.setInt(4, 0);}
                            // Columns map out of file order; validarString trims each value and
                            // turns a blank one into a single space.
                            ps.setString(5, validarString(array1[5]));
                            ps.setString(6, validarString(array1[7]));
                            ps.setString(7, validarString(array1[8]));
                            ps.setString(8, validarString(array1[6]));
                            ps.setString(9, validarString(array1[10]));
                            ps.setString(10, validarString(array1[9]));
                            ps.setString(11, validarString(array1[11]));
                            ps.setString(12, validarString(array1[12]));
                            ps.setString(13, validarString(array1[3]));
                            ps.setString(14, validarString(array1[4]));
                            ps.setString(15, validarString(array1[1]));
                            ps.setString(16, validarString(array1[2]));
                            ps.setString(17, validarString(array1[27]));
                            
                            try{ps.setInt(18, Integer.parseInt(array1[28].trim()));}catch(Exception ex){ps.setInt(18, 0);}
                            
                            ps.setString(19, validarString(array1[14]));
                            ps.setString(20, validarString(array1[15]));
                            
                            // Strips '$' before parsing, so '$150.25' binds 150.25; a missing
                            // index 32 or an unparsable value binds 0.
                            try{ps.setDouble(21, Double.parseDouble(array1[32].trim().replace("$", "")));}catch(Exception ex){ps.setInt(21, 0);}
                            
                            // Fields 33 to 38 may be absent on shorter lines, and then default to
                            // ".".
                            try{ps.setString(22, validarString(array1[33]));}catch(Exception ex){ps.setString(22, ".");}
                            try{ps.setString(23, validarString(array1[34]));}catch(Exception ex){ps.setString(23, ".");}
                            try{ps.setString(24, validarString(array1[36]));}catch(Exception ex){ps.setString(24, ".");}
                            try{ps.setString(25, validarString(array1[37]));}catch(Exception ex){ps.setString(25, ".");}
                            try{ps.setString(26, validarString(array1[38]));}catch(Exception ex){ps.setString(26, ".");}
                            
                                
                            ps.setDouble(27, 0d);
                            ps.setDouble(28, 0d);
                            ps.setString(29, " ");
                            ps.setDouble(30, 0d);
                            ps.setDouble(31, 0d);
                            
                            // PERIODO comes from the constructor, and ESTADO is 1 for every new
                            // row.
                            ps.setInt(32, this.periodo);
                            ps.setInt(33, 1);
                            ps.setString(34, " ");
                            
                            // FECHA stores the raw first field, trimmed, which is the same text
                            // MES and DIA were parsed from.
                            try{ps.setString(35, array1[0].trim());}catch(Exception ex){ps.setString(35, "");}
                            try{ps.setString(36, validarString(array1[35].trim()));}catch(Exception ex){ps.setString(36, ".");}
                            
                            
                            // Rows accumulate and are sent every 500. For example, 1,234 valid
                            // lines send batches at 500 and 1,000, and the final executeBatch
                            // after the loop sends the remaining 234.
                            ps.addBatch();
                            count++;
                            if (count % batchSize == 0) {
                                ps.executeBatch();
                            }
                        }else{
                            System.out.println(count);
                        }
                        
                    }
                    ps.executeBatch();
                    reader.close();
                    }
                    }

                }
                
                
            }catch(Exception ex)
            {               
                // Any failure in this phase, such as a database error or an unguarded bad field,
                // stops the load and records code 1; batches already executed are not undone by
                // this method.
                setError(1, "ERROR", ex.toString());
            }
           
        }
        
        
    
    }

    /**
     * Returns the trimmed value, or a single space when the value is blank.
     */
    private String validarString(String val)
    {
        if(val.trim().length() == 0) return " ";
        return val.trim();
    }
    /**
     * Case-insensitive: 'SI' or 'si' gives 1, and anything else gives 0.
     */
    private int validarValor(String p_nombre) {

        if (p_nombre.equalsIgnoreCase("SI")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Prints the pending description if an error is set, then resets the error state.
     */
    private void procesarResultado(double resultadoVentaNueva) {
        if (restultCode != 0) {
            System.out.println(descripcion);
        }
        limpiarDatosResult();
    }

    /**
     * Restores the initial state: code 0 and empty message and description.
     */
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
     * On success returns the query's result set unchanged; on failure copies the query's code,
     * message and description into this object and returns null.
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
