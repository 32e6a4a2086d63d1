/*
 * Loads comma-separated rows into TBCP_RM_TEMPORAL from the ARCHIVO CLOB of each row that the
 * construirGetArchivo query returns for id, tagging each row with the period, tipo and ESTADO 1.
 * iniciar opens one connection and runs three steps in order: the statement from
 * construir_RM_Temporal for period and tipo, the batched load, and the statement from
 * construirActualizaArchivo. It then closes the connection. tipo decides which file field feeds
 * which column. A line that fails to parse is printed and skipped, while read, batch and close
 * failures end the load. Caught errors are stored in restultCode, mensaje and descripcion instead
 * of being thrown.
 */
package validacion;

import db.conn;
import db.viewTableObj;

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
import utils.SQLRunnable;

public class ValidarRM {
    private long id;
    private ConsSelect cons;
    private ResultSet rs_resultado;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private double resultado;
    private int periodo;
    private String user;
    /**
     * Compared without regard to case against rm_agencias, rm_menor, rm_gci, rm_gps and rm_vas to
     * choose the column layout. It is written to TIPO exactly as passed, so "RM_GCI" is stored in
     * upper case.
     */
    private String tipo;

    public ValidarRM(long p_id, int p_periodo, String p_user, String p_tipo){
        id = p_id;
        cons = new ConsSelect();
        tipo = p_tipo;
        periodo = p_periodo;
        user = p_user;
    }

    /**
     * A failure recorded by actualizaAnteriores makes batchArchivo skip the load, while
     * ActualizaEstadoArchivo runs whatever restultCode holds.
     */
    public void iniciar(){
        conn conexion = new conn();
        Connection conn1 = conexion.getConn();
        actualizaAnteriores(conn1);
        batchArchivo(conn1);
        ActualizaEstadoArchivo(conn1);
        conexion.ConnectionClose();
    }

    /**
     * Returns the trimmed value, or one space when the value is empty or only whitespace. Callers
     * trim first, so the empty middle field in "a,,c" is stored as " ".
     */
    private String validarString(String val){
        if (val.trim().length() == 0){
            return " ";
        }
        return val.trim();
    }

    /**
     * Runs the statement from construir_RM_Temporal for the period and tipo, and closes it in
     * finally after success or failure; a recorded failure makes batchArchivo skip the load.
     */
    public void actualizaAnteriores(Connection conn){
        ResultadoPrepararUpdate ventas = ConsUpdate.construir_RM_Temporal(conn, periodo, tipo);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        }catch (Exception ex){
            setError(1,"ERROR", ex.toString());
        }finally {
            SQLRunnable.cerrar(stmt);
        }
    }

    /**
     * Runs after the load whatever restultCode holds, with the statement closed in finally.
     */
    public void ActualizaEstadoArchivo(Connection conn){
        ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaArchivo(conn, 1, id);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        }catch (Exception ex){
            setError(1,"ERROR", ex.toString());
        }finally {
            SQLRunnable.cerrar(stmt);
        }
    }

    /**
     * Runs the statement from construirBatch and records any failure; iniciar does not call it.
     */
    public void validarArchivo(Connection conn){
        ResultadoPrepararUpdate PrepIns = ConsUpdate.construirBatch(conn);
        PreparedStatement stmt = PrepIns.getRs();
        try {
            stmt.execute();
        }catch (Exception ex){
            setError(1,"ERROR", ex.toString());
        }
    }

    private void batchArchivo(Connection conn){
        int estado = 0;
        // objVT runs the file query through viewTableObjSet. Its closeRs and closeStmt are called
        // once the load is over, whether or not the load succeeded.
        viewTableObj objVT = new viewTableObj();

        if (restultCode == 0){
            try {
                // When the query reports an error through its result code, validarDatos records it
                // and returns null, and the next check keeps that null from being read.
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn, cons.construirGetArchivo(id));
                rs_resultado = validarDatos(resultTable);

            } catch (SQLException ex) {
                setError(1, "ERROR" ,ex.toString());
                Logger.getLogger(NotaKPIFinal.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

        //buscamos registros y creamos el objeto que inserta masivamente los datos
        if (restultCode == 0) {
            try {
                // Each row holds one file; a failure outside the per-line catches ends this file
                // and all later ones.
                while (rs_resultado.next()) {
                    estado = 1;
                    Clob archivo = rs_resultado.getClob("ARCHIVO");
                    InputStream fileStream = archivo.getAsciiStream();

                    String charset = "ISO-8859-1";
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fileStream, charset));
                    // The outer finally closes the reader even when prepareStatement throws; the
                    // inner finally closes the statement once the file has been read or has
                    // failed.
                    try {

                    StringBuilder value = new StringBuilder();

                    PreparedStatement ps = conn.prepareStatement("INSERT INTO TBCP_RM_TEMPORAL (AGENCIA,FECHA,COD_AS400,NOM_CLIENTE,NIT,ANEXO,TELEFONO,MESES_RENOVACION,TK_RENOVACION,COD_SUPLEMENTARIO,SERVICIO_RENOVADO,PERIODO,TIPO,ESTADO, MONTO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                    try {

                    int batchSize = 500;
                    int count = 0;

                    String[] array1;
                    // Discards the first line as a header, since the loop overwrites line before
                    // using it.
                    String line = reader.readLine();

                    while ((line = reader.readLine()) != null) {

                        // split drops trailing empty strings. For rm_gci, the line
                        // "a,b,c,d,e,f,12," has only seven fields, so array1[7] throws and that
                        // line is skipped.
                        array1 = line.split(",");

                        // rm_agencias layout, which rm_menor and rm_gps share. Fields 0 to 6 go to
                        // AGENCIA through TELEFONO, field 7 is parsed as the integer
                        // MESES_RENOVACION, the next three columns get "N/A" and MONTO is 0. A
                        // line needs at least eight fields.
                        if (tipo.compareToIgnoreCase("rm_agencias") == 0 ){
                            try {
                                ps.setString(1, validarString(array1[0].trim()));
                                ps.setString(2, validarString(array1[1].trim()));
                                ps.setString(3, validarString(array1[2].trim()));
                                ps.setString(4, validarString(array1[3].trim()));
                                ps.setString(5, validarString(array1[4].trim()));
                                ps.setString(6, validarString(array1[5].trim()));
                                ps.setString(7, validarString(array1[6].trim()));
                                ps.setInt(8, Integer.parseInt(array1[7].trim()));
                                ps.setString(9, "N/A");
                                ps.setString(10, "N/A");
                                ps.setString(11, "N/A");
                                // PERIODO is stored as text, so a period of 5 becomes "5".
                                ps.setString(12, periodo+"");
                                ps.setString(13, tipo);
                                ps.setInt(14, 1);
                                ps.setDouble(15, 0);
                                ps.addBatch();
                            }catch (Exception ex){
                                System.out.println(ex.toString());
                            }
                        }else if(tipo.compareToIgnoreCase("rm_menor") == 0 ) {
                            try {
                                ps.setString(1, validarString(array1[0].trim()));
                                ps.setString(2, validarString(array1[1].trim()));
                                ps.setString(3, validarString(array1[2].trim()));
                                ps.setString(4, validarString(array1[3].trim()));
                                ps.setString(5, validarString(array1[4].trim()));
                                ps.setString(6, validarString(array1[5].trim()));
                                ps.setString(7, validarString(array1[6].trim()));
                                ps.setInt(8, Integer.parseInt(array1[7].trim()));
                                ps.setString(9, "N/A");
                                ps.setString(10, "N/A");
                                ps.setString(11, "N/A");
                                ps.setString(12, periodo + "");
                                ps.setString(13, tipo);
                                ps.setInt(14, 1);
                                ps.setDouble(15, 0);
                                ps.addBatch();
                            }catch (Exception ex){
                                System.out.println(ex.toString());
                            }
                        }else if(tipo.compareToIgnoreCase("rm_gci") == 0 ) {
                            try {
                                ps.setString(1, "N/A");
                                ps.setString(2, validarString(array1[5].trim()));
                                ps.setString(3, validarString(array1[0].trim()));
                                ps.setString(4, validarString(array1[1].trim()));
                                ps.setString(5, validarString(array1[2].trim()));
                                ps.setString(6, validarString(array1[3].trim()));
                                ps.setString(7, validarString(array1[4].trim()));
                                ps.setInt(8, Integer.parseInt(array1[6].trim()));
                                ps.setString(9, "N/A");
                                ps.setString(10, "N/A");
                                ps.setString(11, "N/A");
                                ps.setString(12,  periodo+"");
                                ps.setString(13,  tipo);
                                ps.setInt(14, 1);
                                ps.setDouble(15, Double.parseDouble(array1[7].trim()));
                                ps.addBatch();
                            }catch (Exception ex){
                                System.out.println(ex.toString());
                            }
                        }else if(tipo.compareToIgnoreCase("rm_gps") == 0 ) {
                            try {
                                ps.setString(1, validarString(array1[0].trim()));
                                ps.setString(2, validarString(array1[1].trim()));
                                ps.setString(3, validarString(array1[2].trim()));
                                ps.setString(4, validarString(array1[3].trim()));
                                ps.setString(5, validarString(array1[4].trim()));
                                ps.setString(6, validarString(array1[5].trim()));
                                ps.setString(7, validarString(array1[6].trim()));
                                ps.setInt(8, Integer.parseInt(array1[7].trim()));
                                ps.setString(9, "N/A");
                                ps.setString(10, "N/A");
                                ps.setString(11, "N/A");
                                ps.setString(12, periodo + "");
                                ps.setString(13, tipo);
                                ps.setInt(14, 1);
                                ps.setDouble(15, 0);
                                ps.addBatch();
                            }catch (Exception ex){
                                System.out.println(ex.toString());
                            }
                        }else if(tipo.compareToIgnoreCase("rm_vas") == 0 ) {
                            try {
                                ps.setString(1, "N/A");
                                ps.setString(2, validarString(array1[0].trim()));
                                ps.setString(3, validarString(array1[1].trim()));
                                ps.setString(4, validarString(array1[2].trim()));
                                ps.setString(5, validarString(array1[3].trim()));
                                ps.setString(6, validarString(array1[4].trim()));
                                ps.setString(7, validarString(array1[5].trim()));
                                ps.setInt(8, Integer.parseInt(array1[8].trim()));
                                ps.setString(9, "N/A");
                                ps.setString(10, validarString(array1[6].trim()));
                                ps.setString(11, validarString(array1[7].trim()));
                                ps.setString(12, periodo + "");
                                ps.setString(13, tipo);
                                ps.setInt(14, 1);
                                ps.setDouble(15, Double.parseDouble(array1[9].trim()));
                                ps.addBatch();
                            }catch (Exception ex){
                                System.out.println(ex.toString());
                            }
                        }

                        // count advances for every line read, skipped ones included, so a batch
                        // sent here can hold fewer than 500 rows; the call after the loop sends
                        // the rest.
                        if (++count % batchSize == 0) {
                            ps.executeBatch();
                        }
                    }
                    ps.executeBatch();
                    } finally {
                        ps.close();
                    }
                    } finally {
                        reader.close();
                    }

                }
            } catch (Exception ex) {
                // Reached by read, batch and close failures and by a null tipo. It records the
                // error and abandons the remaining lines and files.
                setError(1, "ERROR", ex.toString());
            }
        }

        objVT.closeRs();
        objVT.closeStmt();
    }

    /**
     * Prints the description when an error is recorded, then clears the error state.
     */
    private void procesarResultado(double resultadoVentaNueva){
        if (restultCode != 0){
            System.out.println(descripcion);
        }
        limpiarDatosResult();
    }

    private void limpiarDatosResult(){
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    /**
     * Records the code, message and description, replacing any earlier error, and prints the
     * description.
     */
    private void setError(int code, String mensaje, String Descripcion){
        restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
        System.out.println(Descripcion);
    }

    /**
     * Records the message only when no error is recorded yet, so the first one is kept.
     */
    private void validarDatosVacios(String mensaje){
        if (restultCode == 0){
            setError(1,"ERROR", mensaje );
        }
    }

    /**
     * Passes the rows through on result code 0; otherwise it copies the code, message and
     * description into this object and returns null.
     */
    private ResultSet validarDatos(ResultadoSelect result){
        if (result.getRestultCode() == 0){
            return result.getRs();
        }else{
            restultCode = result.getRestultCode();
            mensaje = result.getMensaje();
            descripcion =  result.getDescripcion();
            System.out.println(descripcion);
            return null;
        }
    }

    /**
     * A value of 0 after a run means no step recorded an error; otherwise mensaje and descripcion
     * hold the last error recorded.
     */
    public int getResultCode(){
        return restultCode;
    }

    public String getMensaje(){
        return mensaje;
    }

    public String getDescripcion(){
        return descripcion;
    }
}
