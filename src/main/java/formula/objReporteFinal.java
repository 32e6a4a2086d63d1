/*
 * Builds a per-period compensation report for one CODIGO_TP. The constructor loads an exchange
 * rate into TASA. ProcesarTodos fetches each component through Calculos and fills a base field and
 * its _Q counterpart, mostly by multiplying or dividing by that rate. ProcesarTotalYBono then
 * picks a bonus rule and computes INGRESOS, EGRESOS and TOTAL in both units. ProcesarTodos must
 * run before ProcesarTotalYBono, because the bonus rules read the fields it fills, and all results
 * live in instance fields exposed by getters and setters.
 */
package formula;

import java.sql.Connection;

import utils.TasaDeCambio;

public class objReporteFinal {

    /**
     * Base-unit components that ProcesarTodos fills and setINGRESOS/setEGRESOS add up. Each starts
     * at 0, so a component that is never fetched contributes nothing.
     */
    private double sumaVenta=0.00;
    private double renofaF=0.00;
    private double clawback=0.00;
    private double cargaDescuento=0.00;
    private double pendienteMesesVN=0.00;
    private double pendienteMesesRF=0.00;
    private double Ajuste=0.00;
    private double comercial=0.00;
    private double soporte=0.00;
    private double soporteBono=0.00;
    private double BonoEspecialista=0.00;
    private double BonoEjecutivo=0.00;
    private double BonoAsegurado=0.00;
    private double kam=0.00;
    private double coordinador=0.00;

    /**
     * Results of ProcesarTotalYBono. BONO is also an input to setINGRESOS, so INGRESOS reflects
     * whatever BONO held at the moment it was computed.
     */
    private double TOTAL=0.00;
    private double BONO=0.00;
    private double INGRESOS=0.00;
    private double PENDIENTES=0.00;
    private double EGRESOS=0.00;
    
    
    
    /*Calculos Q*/
    
    private double sumaVenta_Q=0.00;
    /**
     * Converted-unit counterparts of the fields above. Each is either TASA times its base value or
     * the value its base is divided from, except clawback_Q and pendienteMesesVN_Q, which are
     * fetched on their own.
     */
    private double renofaF_Q=0.00;
    private double clawback_Q=0.00;
    private double cargaDescuento_Q=0.00;
    private double pendienteMesesVN_Q=0.00;
    private double pendienteMesesRF_Q=0.00;
    private double Ajuste_Q=0.00;
    private double comercial_Q=0.00;
    private double soporte_Q=0.00;
    private double soporteBono_Q=0.00;
    private double BonoEspecialista_Q=0.00;
    private double BonoEjecutivo_Q=0.00;
    private double BonoAsegurado_Q=0.00;
    private double kam_Q=0.00;
    private double coordinador_Q=0.00;

    private double TOTAL_Q=0.00;
    private double BONO_Q=0.00;
    private double INGRESOS_Q=0.00;
    private double PENDIENTES_Q=0.00;
    private double EGRESOS_Q=0.00;
    
    
    /**
     * Rate fixed once in the constructor by obtenerTasa, which never leaves it at 0. The divisions
     * in ProcesarTodos rely on that unless setTASA replaces it.
     */
    private double TASA;
    /**
     * Text naming the last bonus rule ProcesarTotalYBono applied.
     */
    private String Comentario="";
    private Connection conn=null;
    /**
     * Numeric period used both for the Calculos lookups and, through getFormat, for the rate
     * lookup.
     */
    private int periodo=0;
    
    /**
     * The rate is looked up here, so conn must already be usable. A later setConn or setPeriodo
     * does not refresh TASA.
     */
    public objReporteFinal(Connection conn,int periodo){
        this.conn=conn;
        this.periodo=periodo;
        this.obtenerTasa();
    }

 
    public double getSoporteBono() {
        return soporteBono;
    }

    public void setSoporteBono(double soporteBono) {
        this.soporteBono = soporteBono;
    }

    public double getSumaVenta_Q() {
        return sumaVenta_Q;
    }

    public void setSumaVenta_Q(double sumaVenta_Q) {
        this.sumaVenta_Q = sumaVenta_Q;
    }

    public double getRenofaF_Q() {
        return renofaF_Q;
    }

    public void setRenofaF_Q(double renofaF_Q) {
        this.renofaF_Q = renofaF_Q;
    }

    public double getClawback_Q() {
        return clawback_Q;
    }

    public void setClawback_Q(double clawback_Q) {
        this.clawback_Q = clawback_Q;
    }

    public double getCargaDescuento_Q() {
        return cargaDescuento_Q;
    }

    public void setCargaDescuento_Q(double cargaDescuento_Q) {
        this.cargaDescuento_Q = cargaDescuento_Q;
    }

    public double getPendienteMesesVN_Q() {
        return pendienteMesesVN_Q;
    }

    public void setPendienteMesesVN_Q(double pendienteMesesVN_Q) {
        this.pendienteMesesVN_Q = pendienteMesesVN_Q;
    }

    public double getPendienteMesesRF_Q() {
        return pendienteMesesRF_Q;
    }

    public void setPendienteMesesRF_Q(double pendienteMesesRF_Q) {
        this.pendienteMesesRF_Q = pendienteMesesRF_Q;
    }

    public double getAjuste_Q() {
        return Ajuste_Q;
    }

    public void setAjuste_Q(double Ajuste_Q) {
        this.Ajuste_Q = Ajuste_Q;
    }

    public double getComercial_Q() {
        return comercial_Q;
    }

    public void setComercial_Q(double comercial_Q) {
        this.comercial_Q = comercial_Q;
    }

    public double getSoporte_Q() {
        return soporte_Q;
    }

    public void setSoporte_Q(double soporte_Q) {
        this.soporte_Q = soporte_Q;
    }

    public double getSoporteBono_Q() {
        return soporteBono_Q;
    }

    public void setSoporteBono_Q(double soporteBono_Q) {
        this.soporteBono_Q = soporteBono_Q;
    }

    public double getBonoEspecialista_Q() {
        return BonoEspecialista_Q;
    }

    public void setBonoEspecialista_Q(double BonoEspecialista_Q) {
        this.BonoEspecialista_Q = BonoEspecialista_Q;
    }

    public double getBonoEjecutivo_Q() {
        return BonoEjecutivo_Q;
    }

    public void setBonoEjecutivo_Q(double BonoEjecutivo_Q) {
        this.BonoEjecutivo_Q = BonoEjecutivo_Q;
    }

    public double getBonoAsegurado_Q() {
        return BonoAsegurado_Q;
    }

    public void setBonoAsegurado_Q(double BonoAsegurado_Q) {
        this.BonoAsegurado_Q = BonoAsegurado_Q;
    }

    public double getKam_Q() {
        return kam_Q;
    }

    public void setKam_Q(double kam_Q) {
        this.kam_Q = kam_Q;
    }

    public double getCoordinador_Q() {
        return coordinador_Q;
    }

    public void setCoordinador_Q(double coordinador_Q) {
        this.coordinador_Q = coordinador_Q;
    }

    public double getTOTAL_Q() {
        return TOTAL_Q;
    }

    public void setTOTAL_Q(double TOTAL_Q) {
        this.TOTAL_Q = TOTAL_Q;
    }

    public double getBONO_Q() {
        return BONO_Q;
    }

    public void setBONO_Q(double BONO_Q) {
        this.BONO_Q = BONO_Q;
    }

    public double getPENDIENTES_Q() {
        return PENDIENTES_Q;
    }

    public void setPENDIENTES_Q(double PENDIENTES_Q) {
        this.PENDIENTES_Q = PENDIENTES_Q;
    }
    
    
    /**
     * Fetches every component for CODIGO_TP and the stored periodo via calcs.obtenerValor, one key
     * per component, and derives the other unit with TASA. Sales, renofaF, pendienteMesesRF,
     * soporteBono, Ajuste, soporte and comercial are fetched in base units and multiplied. kam,
     * coordinador, cargaDescuento and the three bonuses are fetched in _Q units and divided.
     */
    public void ProcesarTodos(String CODIGO_TP){
       Calculos calcs = new Calculos();
        //Calcula todas las variables 
        this.sumaVenta= calcs.obtenerValor(CODIGO_TP, calcs.sumaVenta, periodo, conn);
        this.sumaVenta_Q=sumaVenta*TASA;
        
        this.renofaF=calcs.obtenerValor(CODIGO_TP, calcs.renofaF, periodo, conn);
        this.renofaF_Q=renofaF*TASA;
        
        this.clawback=calcs.obtenerValor(CODIGO_TP, calcs.clawback, periodo, conn);
        // Both units come from separate lookups here rather than through TASA, so they need not
        // match the rate.
        this.clawback_Q=calcs.obtenerValor(CODIGO_TP, calcs.clawback_Q, periodo, conn);
        this.pendienteMesesVN=calcs.obtenerValor(CODIGO_TP, calcs.pendienteMesesVN, periodo, conn);
        this.pendienteMesesVN_Q=calcs.obtenerValor(CODIGO_TP, calcs.pendienteMesesVN_Q, periodo, conn);
                
        this.pendienteMesesRF=calcs.obtenerValor(CODIGO_TP, calcs.pendienteMesesRF, periodo, conn);
        this.pendienteMesesRF_Q=pendienteMesesRF*TASA;
        
        
        // The lookup result goes into kam_Q, and kam is derived from it; for example, kam_Q 750
        // with TASA 7.5 gives kam 100.
        this.kam_Q=calcs.obtenerValor(CODIGO_TP, calcs.kam, periodo, conn);
        this.kam=kam_Q/TASA;
        
        this.soporteBono=calcs.obtenerValor(CODIGO_TP, calcs.soporteBono, periodo, conn);
        this.soporteBono_Q=soporteBono*TASA;
        
        
        this.Ajuste=calcs.obtenerValor(CODIGO_TP, calcs.Ajuste, periodo, conn);
        this.Ajuste_Q=Ajuste*TASA;
        
        this.coordinador_Q=calcs.obtenerValor(CODIGO_TP, calcs.coordinador, periodo, conn);
        this.coordinador=coordinador_Q/TASA;
        
        this.cargaDescuento_Q=calcs.obtenerValor(CODIGO_TP, calcs.cargaDescuento, periodo, conn);
        this.cargaDescuento=cargaDescuento_Q/TASA;
        
        // A nonzero soporteBono overrides the support figures. soporte takes its values and
        // comercial is not fetched, so comercial stays 0, or keeps an earlier value if this method
        // runs twice on one object.
        if (soporteBono==0){
            this.soporte=calcs.obtenerValor(CODIGO_TP, calcs.soporte, periodo, conn);
            this.comercial=calcs.obtenerValor(CODIGO_TP, calcs.comercial, periodo, conn);
            this.soporte_Q=soporte*TASA;
            this.comercial_Q=comercial*TASA;
        }
        else{
          this.soporte_Q=soporteBono_Q;
          this.soporte=soporteBono;
        }
        
        
        // The bonus amounts are fetched in the converted unit. Only their base values are tested
        // against 0 in ProcesarTotalYBono.
        this.BonoEspecialista_Q=calcs.obtenerValor(CODIGO_TP, calcs.BonoEspecialista, periodo, conn);
        this.BonoEspecialista=BonoEspecialista_Q/TASA;
        
        this.BonoEjecutivo_Q=calcs.obtenerValor(CODIGO_TP, calcs.BonoEjecutivo, periodo, conn);
        this.BonoEjecutivo=BonoEjecutivo_Q/TASA;
        
        this.BonoAsegurado_Q=calcs.obtenerValor(CODIGO_TP, calcs.BonoAsegurado, periodo, conn);
        this.BonoAsegurado=BonoAsegurado_Q/TASA;
        
    
        
    }
    
    public double getPENDIENTES() {
        return PENDIENTES;
    }

    public void setPENDIENTES(double PENDIENTES) {
        this.PENDIENTES = PENDIENTES;
    }
    public void setPENDIENTES(){
          this.PENDIENTES=this.PENDIENTES;
    
    }
    
    public double getTASA() {
        return TASA;
    }

    /**
     * Replaces the rate from obtenerTasa. ProcesarTodos divides by it, so a 0 here turns those
     * divided fields into infinity or NaN.
     */
    public void setTASA(double TASA) {
        this.TASA = TASA;
    }
    
    public double getINGRESOS() {
        return INGRESOS;
    }
    public double getINGRESOS_Q() {
        return INGRESOS_Q;
    }

    /**
     * tipo selects which components count as income. With 0, every income component plus BONO
     * counts; with 1, only pending months, Ajuste and BONO count; with 2, BONO alone counts. Any
     * other value leaves INGRESOS unchanged. For example, tipo 1 with pendienteMesesVN 10,
     * pendienteMesesRF 5, Ajuste 2 and BONO 40 gives 57.
     */
    public void setINGRESOS( int tipo){
        if (tipo==0){
            this.INGRESOS=sumaVenta+renofaF+pendienteMesesVN+pendienteMesesRF+Ajuste+comercial+soporte+BONO;
            this.INGRESOS_Q=sumaVenta_Q+renofaF_Q+pendienteMesesVN_Q+pendienteMesesRF_Q+Ajuste_Q+comercial_Q+soporte_Q+BONO_Q;
                    
        }
        else if (tipo==1){
            this.INGRESOS=pendienteMesesVN+pendienteMesesRF+Ajuste+BONO;
            this.INGRESOS_Q=pendienteMesesVN_Q+pendienteMesesRF_Q+Ajuste_Q+BONO_Q;
        }
        else if (tipo==2){
            this.INGRESOS=BONO;
            this.INGRESOS_Q=BONO_Q;
        }
        return;
    }

    public double getEGRESOS() {
        return EGRESOS;
    }

    public double getEGRESOS_Q() {
        return EGRESOS_Q;
    }

    /**
     * With tipo 0, clawback plus cargaDescuento is charged. With tipo 1 or 2, only cargaDescuento
     * is charged, and clawback is also zeroed in both units, so getClawback reports 0 afterwards.
     * Any other value changes nothing.
     */
    public void setEGRESOS( int tipo) {
        if (tipo==0){
            this.EGRESOS = clawback+cargaDescuento;
            this.EGRESOS_Q=clawback_Q+cargaDescuento_Q;
        }
        else if (tipo==1){
            this.EGRESOS = cargaDescuento;
            this.EGRESOS_Q=cargaDescuento_Q;
            this.clawback=0;
            this.clawback_Q=0;
        }
        else if (tipo==2){
            this.EGRESOS = cargaDescuento;
            this.EGRESOS_Q=cargaDescuento_Q;
            this.clawback=0;
            this.clawback_Q=0;
        }
        
    }
    
    
    
    
    public Connection getConn() {
        return conn;
    }

    public void setConn(Connection conn) {
        this.conn = conn;
    }

    /**
     * Changing periodo after construction affects later ProcesarTodos lookups but not TASA, which
     * stays tied to the original period.
     */
    public int getPeriodo() {
        return this.periodo;
    }

    public void setPeriodo(int periodo) {
        this.periodo = periodo;
    }
    
    
    
    
    
    /**
     * Computes totals twice. The first pass uses tipo 0 and the BONO already held, which is 0 on a
     * first call, to get the general TOTAL used by rule 4. The rules then run in order, each later
     * one overwriting BONO, tipo and Comentario, and the final pass recomputes with the chosen
     * tipo and BONO.
     */
    public void ProcesarTotalYBono(){
                            int tipo=0;
                            this.setINGRESOS(tipo); 
                            this.setEGRESOS(tipo); 
                            this.Comentario=  "Regla GENERAL aplicada";
                            // This general TOTAL is what BonoAsegurado must exceed in step 4 when
                            // neither kam nor coordinador is positive.
                            this.TOTAL=this.getINGRESOS()-this.getEGRESOS();
                            this.TOTAL_Q=this.getINGRESOS_Q()-this.getEGRESOS_Q();
                                
                        //*******  1- Evaluamos (KAM) y (COORDINADOR)    *******
                        if(kam>0){
                            // kam takes precedence; coordinador is only considered when kam is not
                            // positive. Both set tipo 1, which drops sales, renofaF, comercial and
                            // soporte from income.
                            this.Comentario=  "Regla BONO POR RESULTADO aplicada";
                            this.BONO=kam;
                            this.BONO_Q=kam_Q;
                            tipo=1;
                        }else{
                            if(coordinador>0){
                                this.Comentario=  "Regla COORDINADOR aplicada";
                                this.BONO=coordinador;
                                this.BONO_Q=coordinador_Q;
                                tipo=1;
                            }   
                        
                        }
                        
                        //*******  2- Evaluamos (Especialista) (No debe ir con ningun otro de bono)    *******
                        if(this.BonoEspecialista>0){
                            // A positive BonoEspecialista replaces any kam or coordinador bonus
                            // and sets tipo 2. Income then becomes this bonus alone, and clawback
                            // is zeroed.
                            this.BONO=BonoEspecialista;
                            this.BONO_Q=BonoEspecialista_Q;
                            this.Comentario=  "Regla BONO ESPECIALISTA aplicada";
                            
                            tipo=2;
                        }
                        else{
                            //*******  3- Evaluamos Bono (Ejecutivo)    *******
                            if(this.BonoEjecutivo>0){
                                
                                // kam plus executive bonus goes back to tipo 0, so full income is
                                // counted plus the combined bonus; for example, kam 100 and
                                // BonoEjecutivo 30 give BONO 130.
                                if(kam>0){// //*******  3.1 Evaluamos (KAM) y (Bono Ejecutivo)    *******
                                        this.Comentario=  "Regla BONO POR RESULTADO Y BONO EJECUTIVO aplicada";
                                        this.BONO=kam+BonoEjecutivo;
                                        this.BONO_Q=kam_Q+BonoEjecutivo_Q;
                                        tipo=0;
                                }else{  
                                        // Unlike the kam case, the coordinador combination keeps
                                        // tipo 1.
                                        if(coordinador>0){// *******  3.2  Evaluamos (Bono Coordinador) y (Bono Ejecutivo)    *******
                                                this.Comentario=  "Regla COORDINADOR Y BONO EJECUTIVO aplicada";
                                                this.BONO=coordinador+BonoEjecutivo;
                                                this.BONO_Q=coordinador_Q+BonoEjecutivo_Q;
                                                tipo=1;
                                        }else{// *******  3.3  Evaluamos Bono Ejecutivo simple   *******
                                                // With no kam or coordinador, the executive bonus
                                                // alone is added on top of full income under tipo 0.
                                                this.BONO=BonoEjecutivo;
                                                this.BONO_Q=BonoEjecutivo_Q;
                                                this.Comentario=  "Regla BONO EJECUTIVO aplicada";
                                                
                                                tipo=0;
                                        }
                                }
                                
                            }else{//*******  4 Evaluamos Bono Asegurado     *******
                                   // BonoAsegurado replaces the bonus only when it exceeds the
                                   // amount it competes with: kam if positive, otherwise
                                   // coordinador if positive, otherwise the general TOTAL. If it
                                   // does not exceed that amount, BONO and tipo from step 1 stand.
                                   if(this.BonoAsegurado>0){
                                        if(kam>0){
                                            if(this.BonoAsegurado>kam){
                                                tipo=2;
                                                this.BONO=BonoAsegurado;
                                                this.BONO_Q=BonoAsegurado_Q;
                                                this.Comentario=  "Regla BONO ASEGURADO aplicada; Según Políticas";
                                                    }
                                                }
                                        else{
                                            if(coordinador>0){
                                                if(this.BonoAsegurado>coordinador){
                                                        tipo=2;
                                                        this.BONO=BonoAsegurado;
                                                        this.BONO_Q=BonoAsegurado_Q;
                                                        this.Comentario=  "Regla BONO ASEGURADO aplicada; Según Políticas";
                                                       }
                                        
                                                }
                                        else{
                                                // Example: with general TOTAL 500 and BonoAsegurado
                                                // 600, BONO becomes 600 with tipo 2, so the final
                                                // TOTAL is 600 minus cargaDescuento. With
                                                // BonoAsegurado 400, tipo stays 0 and BONO is
                                                // unchanged.
                                                if(this.BonoAsegurado>this.TOTAL){
                                                tipo=2;
                                                this.BONO=BonoAsegurado;
                                                this.BONO_Q=BonoAsegurado_Q;
                                                this.Comentario=  "Regla BONO ASEGURADO aplicada; Según Políticas";
                                                
                                                    }
                                                
                                            }
                                    
                                    
                                    }
                                
                                }
                            
                            }
                        
                        
                        }
                        // Final pass with the chosen tipo and BONO. It overwrites the general
                        // totals, and with tipo 1 or 2 it also zeroes clawback.
                        setINGRESOS(tipo); 
                        setEGRESOS(tipo);
                        this.TOTAL=this.getINGRESOS()-this.getEGRESOS();
                        this.TOTAL_Q=this.getINGRESOS_Q() - this.getEGRESOS_Q();

}
                        
    /**
     * Resolves the rate in order. First it tries the TasaDeCambio value for getFormat(), then the
     * TASADEFAULT configuration value, then 1. A missing or unparsable default throws inside the
     * try, the exception is ignored, and tasa stays 0 so that the fallback of 1 applies.
     */
    private void obtenerTasa() {
        //Consulta la tasa del periodo escogido.
        TasaDeCambio ts = new TasaDeCambio(conn);
        
        
        double tasa = ts.getValor(getFormat());
        
        if(tasa==0){
            try{
                Configuracion conf = new Configuracion(conn);
                String valor= conf.getValor("TASADEFAULT").trim();
                tasa=Double.parseDouble(valor);
            }catch(Exception e){}
        
        }  
        
        if(tasa==0){
            tasa=1;
        }
        
        this.TASA=tasa;
        
    }
    /**
     * Moves the last two digits of a six-digit periodo in front of the first four; for example,
     * 123456 becomes "561234". Any other length yields "0", which is what the rate lookup then
     * receives.
     */
    private String getFormat(){
        
        String s_periodo=periodo+"";
        
        if(s_periodo.length()==6)
            return s_periodo.substring(4) + s_periodo.substring(0,4);
        else return "0";
    }

    
    /*************************************************************************************************
     * 
     * Setter and Getters
     * 
     *************************************************************************************************
     */

    public double getSumaVenta() {
        return sumaVenta;
    }

    public void setSumaVenta(double sumaVenta) {
        this.sumaVenta = sumaVenta;
    }

    public double getRenofaF() {
        return renofaF;
    }

    public void setRenofaF(double renofaF) {
        this.renofaF = renofaF;
    }

    public double getClawback() {
        return clawback;
    }

    public void setClawback(double clawback) {
        // setEGRESOS with tipo 1 or 2 resets this to 0.
        this.clawback = clawback;
    }

    public double getCargaDescuento() {
        return cargaDescuento;
    }

    public void setCargaDescuento(double cargaDescuento) {
        this.cargaDescuento = cargaDescuento;
    }

    public double getPendienteMesesVN() {
        return pendienteMesesVN;
    }

    public void setPendienteMesesVN(double pendienteMesesVN) {
        this.pendienteMesesVN = pendienteMesesVN;
    }

    public double getPendienteMesesRF() {
        return pendienteMesesRF;
    }

    public void setPendienteMesesRF(double pendienteMesesRF) {
        this.pendienteMesesRF = pendienteMesesRF;
    }

    public double getAjuste() {
        return Ajuste;
    }

    public void setAjuste(double Ajuste) {
        this.Ajuste = Ajuste;
    }

    public double getComercial() {
        return comercial;
    }

    public void setComercial(double comercial) {
        this.comercial = comercial;
    }

    public double getSoporte() {
        return soporte;
    }

    public void setSoporte(double soporte) {
        this.soporte = soporte;
    }

 

    public double getBonoEspecialista() {
        return BonoEspecialista;
    }

    public void setBonoEspecialista(double BonoEspecialista) {
        this.BonoEspecialista = BonoEspecialista;
    }

    public double getBonoEjecutivo() {
        return BonoEjecutivo;
    }

    public void setBonoEjecutivo(double BonoEjecutivo) {
        this.BonoEjecutivo = BonoEjecutivo;
    }

    public double getBonoAsegurado() {
        return BonoAsegurado;
    }

    public void setBonoAsegurado(double BonoAsegurado) {
        this.BonoAsegurado = BonoAsegurado;
    }

    public double getKam() {
        return kam;
    }

    public void setKam(double kam) {
        this.kam = kam;
    }

    public double getCoordinador() {
        return coordinador;
    }

    public void setCoordinador(double coordinador) {
        this.coordinador = coordinador;
    }

    public double getTOTAL() {
        return TOTAL;
    }

    /**
     * Overwritten by the next ProcesarTotalYBono call.
     */
    public void setTOTAL(double TOTAL) {
        this.TOTAL = TOTAL;
    }

    public double getBONO() {
        return BONO;
    }

    /**
     * A BONO set here before ProcesarTotalYBono enters its first pass and so changes the general
     * TOTAL that rule 4 compares against.
     */
    public void setBONO(double BONO) {
        this.BONO = BONO;
    }

    public String getComentario() {
        return Comentario;
    }

    /**
     * Replaced by the next ProcesarTotalYBono call.
     */
    public void setComentario(String Comentario) {
        this.Comentario = Comentario;
    }

   
    
}
