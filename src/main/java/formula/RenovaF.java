/*
 * Computes the commission for each fixed-line renewal of one period and writes it back to that
 * renewal's row. procesar opens two connections. The renewal rows are read and the configuration
 * is looked up on conn2, while every update goes through conn. getData works out each row's
 * monthly amount, downgrade flag, base payment, total to pay and pending commission, then issues
 * one update per row. After that a period-wide percentage update runs and the file's state is
 * updated. Most failures are stored in restultCode, mensaje and descripcion rather than thrown, so
 * callers read them through the getters afterwards.
 */
package formula;

import db.conn;
import db.viewTableObj;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import utils.ConsSelect;
import utils.ConsUpdate;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.nodoVentaKpi;
import utils.validaciones;

public class RenovaF {
    
    /**
     * Used for every update, and replaced by a fresh connection every 500 rows inside getData, so
     * later statements, including those in procesar, run on the replacement.
     */
    private Connection conn;
    /**
     * Holds the open renewal result set and the configuration reads, so closing and reopening conn
     * during the loop leaves the rows being iterated untouched.
     */
    private Connection conn2;
    private int periodo;
    private ResultSet rs_ventaNueva;
    /**
     * Zero means no error so far; getData, getPorcentaje and the KPI helpers skip their work once
     * it is non-zero.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String user;
    /**
     * Identifier of the processed file, passed to ActualizaEstadoArchivo once the rows are done.
     */
    private long archi = 0;
    
    /**
     * Connections are not opened here; procesar opens them, so no other method can be called
     * first.
     */
    public RenovaF(int periodo , String p_user , long p_archi) {
        this.periodo = periodo;
        this.cons = new ConsSelect();
        user = p_user;
        archi = p_archi;
    }
    
    /**
     * Only SQLException from closing the connections can escape; errors inside the steps are
     * recorded through setError.
     */
    public void procesar() throws SQLException{
        conn coneccionObj = new conn();
        conn coneccionObj2 = new conn();
        conn = coneccionObj.getConn();
        conn2 = coneccionObj2.getConn();
        try {
        Configuracion conf2 = new  Configuracion(conn2);
        // The configured percentage is read before getData, but it is applied only after every row
        // has been updated.
        String porcentaje = conf2.getValor("PORCENTAJEANTICIPADAS").trim();
        getData();
         actualizaPorcentaje(porcentaje);
         Operaciones conf = new  Operaciones(conn);
         // This step runs even when earlier steps recorded an error, because recorded errors do
         // not stop procesar.
         conf.ActualizaEstadoArchivo(archi);
        } finally {
         conn.close();
         conn2.close();
         coneccionObj.ConnectionClose();
         coneccionObj2.ConnectionClose();
        }
    }
    
    /**
     * Runs the prepared update for the period on conn; a failure is stored as error code 1 instead
     * of being thrown.
     */
    public void updateAnteriores(){
         ResultadoPrepararUpdate ventas = ConsUpdate.construirAnterioresFijos(conn,periodo);
         PreparedStatement stmt = ventas.getRs();
         try{
                 stmt.execute();
             } catch (Exception ex) {
                 setError(1, "ERROR", ex.toString());
             }
    }
    
    /**
     * Applies the configured percentage to the period's rows with one prepared update; a failure
     * is recorded, not thrown.
     */
    public void actualizaPorcentaje(String por){
         ResultadoPrepararUpdate ventas = ConsUpdate.construirActualizaPorcentaje(conn,periodo,por);
         PreparedStatement stmt = ventas.getRs();
         try{
                 stmt.execute();
             } catch (Exception ex) {
                 setError(1, "ERROR", ex.toString());
             }
    }
    
    
    
    //consulta las renovaciones del periodo y actualiza cada registro con su cálculo
    private void getData(){
        if(restultCode == 0){
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect result = objVT.viewTableObjSet(conn2,ConsSelect.construirRenovaF(periodo + ""));
                // On a failed query this returns null and copies the query's error into the
                // fields, which the check below uses to skip the loop.
                this.rs_ventaNueva = validarDatos(result);
                
                if (this.restultCode == 0){
                    Configuracion conf = new  Configuracion(conn2);
                    
                    String ESTADOPENDING = "";
                    String ESTADOCOMPLETE = "";
                    String ESTADOABANDONED = "";
                    // The list is split on ";" after trimming and upper-casing the whole value.
                    // Spaces around each separator are dropped, so "A; B" yields "B", which
                    // matches the trimmed segment at the check below.
                    String SEGMENTORENOVAFIJASC = conf.getValor("SEGMENTORENOVAFIJASC").trim().toUpperCase();
                    String[] SEGMENTORENOVAFIJASC_ARRAY = SEGMENTORENOVAFIJASC.split("\\s*;\\s*");
                    List<String> LISTASEGMENTO = Arrays.asList(SEGMENTORENOVAFIJASC_ARRAY);
                    // A failure reading a state value is recorded as an error and the initial value is kept.
                    // Orders in such a state then fall to the default branch of obtenerTotalPagar.
                    try{
                        ESTADOPENDING = conf.getValor("ESTADOPENDING").trim();
                    }catch (Exception e){ setError(1, "ERROR", e.toString()); }
                    
                    try{
                        ESTADOCOMPLETE = conf.getValor("ESTADOCOMPLETE").trim();
                    }catch (Exception e){ setError(1, "ERROR", e.toString()); }
                    
                    try{
                        ESTADOABANDONED = conf.getValor("ESTADOABANDONED").trim();
                    }catch (Exception e){ setError(1, "ERROR", e.toString()); }
                    
                    // Every 500 processed rows conn is closed and reopened, which bounds how long
                    // a single connection stays in use.
                    int batchSize = 500; 
                    int count = 0;
                    String Mensaje = "";
                    while(rs_ventaNueva.next()){
                        long ID = validaciones.validarLong(rs_ventaNueva.getString("ID"));
                        String SEGMENTO = validaciones.validarString(rs_ventaNueva.getString("SEGMENTO")).trim();
                        int PLAZO = validaciones.validarInt(rs_ventaNueva.getString("PLAZO"));
                        String ESTADO_PEDIDO = validaciones.validarString(rs_ventaNueva.getString("ESTADO_PEDIDO")).trim();
                        double DIFERENCIA = validaciones.validarDouble(rs_ventaNueva.getString("DIFERENCIA"));
                        double VALOR_ANT = validaciones.validarDouble(rs_ventaNueva.getString("VALOR_ANT"));
                        double VALOR_ACT = validaciones.validarDouble(rs_ventaNueva.getString("VALOR_ACT"));
   
                        // Amount and flag both depend only on the sign of DIFERENCIA; for example,
                        // -10 with VALOR_ANT 50 and VALOR_ACT 40 gives 40 and "SI".
                        double montoMensual = this.obtenerMonto(DIFERENCIA, VALOR_ANT, VALOR_ACT);
                        String downgrade = this.obtenerDowngrade(DIFERENCIA);
                        
                        procesador F002  = new procesador(conn,"" + periodo, PLAZO, montoMensual ,downgrade ,SEGMENTO );
                        
                        double basePago = 0;
                        double totalAPagar = 0;
                        double comisionPendiente = 0;
                        // The message is reset for each row, so a restricted row's message does
                        // not carry over to the next row.
                        Mensaje = "REGLA GENERAL APLICADA (001)";
                        // Both sides are trimmed and upper-cased, so the segment match ignores
                        // case; a restricted row still gets its update, but base, total and
                        // pending stay 0.
                        if(LISTASEGMENTO.contains(SEGMENTO.trim().toUpperCase())) {
                             Mensaje = "NO APLICA PAGO POR RESTRICCION DE SEGMENTO (002)";
                        }else{
                              basePago = F002.getResultado();
                              totalAPagar = this.obtenerTotalPagar(basePago, ESTADO_PEDIDO,ESTADOPENDING,ESTADOCOMPLETE,ESTADOABANDONED);
                              comisionPendiente = this.obtenerComisionPendiente(basePago, ESTADO_PEDIDO,ESTADOPENDING,ESTADOCOMPLETE,ESTADOABANDONED);
                              
                        }
                       
                       // Each row is updated even after an earlier row failed, because restultCode
                       // is not checked inside the loop.
                       ResultadoPrepararUpdate PrepIns = ConsUpdate.construirRenovacionFija(conn,montoMensual,downgrade,basePago,totalAPagar,comisionPendiente,ID,Mensaje);
                       PreparedStatement stmt = PrepIns.getRs();
                        try{
                             stmt.execute();
                         } catch (Exception ex) {
                             setError(1, "ERROR", ex.toString());
                         } finally {
                             // stmt is null when the update could not be prepared; the
                             // execute above has already recorded that error.
                             try {
                                 if (stmt != null) {
                                     stmt.close();
                                 }
                             } catch (SQLException ex) {
                                 Logger.getLogger(RenovaF.class.getName()).log(Level.SEVERE, null, ex);
                             }
                         }
                         count++;
                         
                         // The replacement is built from a new conn object, and the next row's
                         // procesador and update already use it.
                         if(count%batchSize==0){
                             conn.close();
                             conn coneccionObj = new conn();
                             conn =  coneccionObj.getConn();
                         }
                    }
             
                    
                }            
                
                 // Reached only when no SQLException was thrown above; on the error path the catch
                 // records the failure and these closes are skipped.
                 objVT.closeRs();
                 objVT.closeStmt();
            
            } catch (SQLException ex) {
                setError(1, "ERROR3:", ex.toString());
                Logger.getLogger(RenovaF.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    
    /**
     * A negative difference marks a downgrade; zero or positive gives "NO"; NaN fails every
     * comparison and yields "".
     */
    private String obtenerDowngrade(double DIFERENCIA){
        if(DIFERENCIA<0)
            return "SI";
        if(DIFERENCIA>0)
            return "NO";
        if(DIFERENCIA==0)
            return "NO";
        return "";
           }
    
    /**
     * A negative or zero difference takes the current value and a positive one takes the previous
     * value; NaN falls through to 0.
     */
    private double obtenerMonto(double DIFERENCIA,double VALOR_ANT,double VALOR_ACT){
        if(DIFERENCIA<0)
            return VALOR_ACT;
        if(DIFERENCIA>0)
            return VALOR_ANT;
        if(DIFERENCIA==0)
            return VALOR_ACT;
        return 0;
    }
    
    /**
     * Equality is tested case-insensitively; pending and complete orders pay the full base, while
     * abandoned or any other state pays 0.
     */
    private double obtenerTotalPagar(double monto,String ESTADO_PEDIDO,String ESTADOPENDING,String ESTADOCOMPLETE,String ESTADOABANDONED){
        if(ESTADO_PEDIDO.compareToIgnoreCase(ESTADOPENDING)==0)
            return monto;
        if(ESTADO_PEDIDO.compareToIgnoreCase(ESTADOCOMPLETE)==0)
            return monto;
        if(ESTADO_PEDIDO.compareToIgnoreCase(ESTADOABANDONED)==0)
            return 0;
            return 0;
    }
    
    /**
     * Every branch returns 0, so the pending commission written for each row is 0 regardless of
     * the order state.
     */
    private double obtenerComisionPendiente(double monto,String ESTADO_PEDIDO,String ESTADOPENDING,String ESTADOCOMPLETE,String ESTADOABANDONED){
        if(ESTADO_PEDIDO.compareToIgnoreCase(ESTADOPENDING)==0)
            return 0;
        if(ESTADO_PEDIDO.compareToIgnoreCase(ESTADOCOMPLETE)==0)
            return 0;
        if(ESTADO_PEDIDO.compareToIgnoreCase(ESTADOABANDONED)==0)
            return 0;
        return 0;
    }
    
    /**
     * Subtracts the upgrade from the monthly amount; for example, 30 minus 10 gives 20.
     */
    private double obtenerMontoRenovacion(double upgrade,double MontoMensual){
        return MontoMensual - upgrade;
    }
    
    /**
     * The comparison value comes from the COMPARACIONUPGRADE setting; a query failure is only
     * logged and 0 is returned without touching restultCode.
     */
    private double obtenerUpgrade(String ANEXO){
        Configuracion conf = new  Configuracion(conn2);
        String valorCoparacion = conf.getValor("COMPARACIONUPGRADE");
        viewTableObj objVT = new viewTableObj();
        try {
           double upgrade = objVT.viewTableObjSetAnexo(conn2,ConsSelect.construirSelectAnexo(ANEXO.trim(),valorCoparacion.trim())); 
           return upgrade;
        } catch (SQLException ex) {
            Logger.getLogger(RenovaF.class.getName()).log(Level.SEVERE, null, ex);
        }
        return 0;
    }
    
    
    /**
     * Prints the stored description only when an error was recorded, then clears all three error
     * fields for the next computation.
     */
    private void procesarResultado(double resultadoVentaNueva){
        if(restultCode != 0) System.out.println(descripcion);
        limpiarDatosResult();
    }
    
    private void limpiarDatosResult(){
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";
    }
    
    /**
     * Later errors overwrite earlier ones, so only the most recent failure remains readable
     * through the getters.
     */
    private void setError(int code , String ms , String Descripcion){
        this.restultCode = code;
        this.mensaje = ms;
        this.descripcion = Descripcion;
        System.out.println(descripcion);
    }

    /**
     * The percentage looked up for segment and term multiplies the amount; for example, 0.05 times
     * 1000 gives 50.
     */
    private double getTotalBasePago(String segmento, double monto, int meses){
        double basepago = getPorcentaje(segmento, meses) * monto;
        return basepago;
    }
    
    /**
     * Returns 0 both when an error is already recorded and when the lookup fails; on failure the
     * SQL error stays stored because validarDatosVacios writes only when the code is still 0.
     */
    private double getPorcentaje(String segmento , int meses){
        if(this.restultCode == 0){
            try {
                viewTableObj objVT = new viewTableObj();
                double resultado = objVT.viewTableObjSetSeg(conn,ConsSelect.construirSegmento(segmento,meses));
                return resultado;
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(RenovaF.class.getName()).log(Level.SEVERE, null, ex);
                validarDatosVacios("No se encontraron datos de porcentaje para el segmento y plazo");
            }
        }
        return 0;
    }
    
    /**
     * Writes an error only if none is recorded yet, so an earlier, more specific error is not
     * replaced.
     */
    private void validarDatosVacios(String mensaje){
        if(this.restultCode == 0){
            setError(1, "ERROR", mensaje);
        }
    }
    
    
    /**
     * Copies the error details from the query result into this object so the callers' restultCode
     * checks see them.
     */
    private  ResultSet validarDatos(ResultadoSelect result){
        if(result.getRestultCode() == 0){
            return result.getRs();
        }else{
            this.restultCode = result.getRestultCode();
            this.mensaje = result.getMensaje();
            this.descripcion = result.getDescripcion();  
        }
        return null;
    }
    
    
    
    
    /**
     * A query that returns no row gives 0 without recording any error, unlike getMetaVenta_Kpi.
     */
    private double getCuotaMensual(String ejecutivo , String periodo){
        
        if(this.restultCode == 0){
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn,ConsSelect.construirSumatoria(ejecutivo,periodo));
                ResultSet rs_sumatoria = validarDatos(resultTable);
                
                if(this.restultCode == 0){
                    if (rs_sumatoria.next()) {
                        double SUM_VENTA = validaciones.validarDouble(rs_sumatoria.getString("SUM_VENTA"));
                        objVT.closeRs();
                        objVT.closeStmt();
                        return SUM_VENTA;
                    }     
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(RenovaF.class.getName()).log(Level.SEVERE, null, ex);
            }     
        }
        return 0;
    }
    
    /**
     * When no row comes back, or the query fails, the result is (0, 0), and a "no indicator" error
     * is recorded only if no other error was stored first.
     */
    private nodoVentaKpi getMetaVenta_Kpi(String ejecutivo , String periodo){
        if(this.restultCode == 0){
            try {
                viewTableObj objVT = new viewTableObj();
                ResultadoSelect resultTable = objVT.viewTableObjSet(conn,ConsSelect.construirIndicadores(ejecutivo,periodo));
                ResultSet rs_metaKPi = validarDatos(resultTable);
                
                if(this.restultCode == 0){
                    if (rs_metaKPi.next()) {
                        double META = validaciones.validarDouble(rs_metaKPi.getString("META"));
                        int KPI = validaciones.validarInt(rs_metaKPi.getString("KPI"));
                        objVT.closeRs();
                        objVT.closeStmt();
                        return new nodoVentaKpi(KPI,META);
                    }   
                }
            } catch (SQLException ex) {
                setError(1, "ERROR", ex.toString());
                Logger.getLogger(RenovaF.class.getName()).log(Level.SEVERE, null, ex);
            }
            validarDatosVacios("No se encontró indicador para el ejecutivo");
        }   
        return new nodoVentaKpi(0,0);
    }
    
    /**
     * Returns sales as a percentage of the goal; for example, 80 against 100 gives 80. A goal of 0
     * gives Infinity or NaN, because double division does not throw.
     */
    private double getCumplimientoVenta(double sumaCuotas , double metaVenta){
        return ((sumaCuotas / metaVenta) * 100);
    }
    
    /**
     * Averages sales compliance with the KPI and scales the result to a fraction; for example,
     * compliance 80 and KPI 90 give 85, which becomes 0.85.
     */
    private double getFactorDeCumplimiento(String ejecutivo ,String periodo ){
        nodoVentaKpi ventaKpi = getMetaVenta_Kpi(ejecutivo,periodo);
        double sumaCuotas = getCuotaMensual(ejecutivo,periodo);
        double cumplimientoVenta = getCumplimientoVenta(sumaCuotas , ventaKpi.getMeta());
        return promedio(cumplimientoVenta,ventaKpi.getKPI()) / 100;
    }
    
    private double promedio(double factor1, double factor2){
        return (factor1 + factor2) / 2;
    }

    /**
     * These three getters report the error state left by procesar; a code of 0 means every
     * recorded step succeeded.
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
