/*
 * Carries the inputs of one calculation request from a caller to the code that reads them through
 * the getters: a database connection plus period, segment, amounts and other parameters. Each
 * constructor fills only the fields its case needs. Every other field keeps the Java default,
 * which is null for strings and 0 for numbers. There are no setters, so values stay as
 * constructed.
 */
package formula;

import java.sql.Connection;

public class nodoDatos {
    /**
     * Connection supplied by the caller; this class only stores it and hands it back.
     */
    private Connection conn=null;
    private String periodo;
    private String comparacion;
    private int ejecutivo;
    private String segmento;
    private double monto;
    private int meses;
    private String TipoDato;
    /**
     * Case marker set by the constructors: 3 for the percentage form, 1 for the comparison form
     * and 2 for the data-type/executive form. The other two constructors leave it at 0.
     */
    private int tipo;
    private double porcentaje;
    private int PLAZO;
    private String downgrade;
    private int mes;
    private int anio;
    private String CODIGO_TP;
    private double res_factorMultiplicador;
    
    /**
     * Minimal form that sets only connection, period, segment and CODIGO_TP, so getMonto, getMeses
     * and the other numeric getters return 0.
     */
    public nodoDatos(Connection p_conn, String p_periodo, String p_segmento, String p_codigotp){
        this.conn=p_conn;
        this.segmento= p_segmento;
        this.periodo=p_periodo;
        this.CODIGO_TP=p_codigotp;
    }
    
    //Genera datos de porcentaje
    public nodoDatos(Connection conn, double p_monto,double p_porcentaje){
        this.conn=conn;
        this.monto=p_monto;
        this.porcentaje=p_porcentaje;
        this.tipo=3;
    }
    /**
     * Term-based form that keeps the connection, term, monthly amount, downgrade text and segment.
     * getperiodo returns null for objects built here.
     */
    public nodoDatos(Connection conn,String periodo,int p_PLAZO, double p_montoMensual, String p_downgrade,String SEGMENTO ){
        this.conn=conn;
        this.monto=p_montoMensual;
        this.PLAZO=p_PLAZO;
        this.downgrade=p_downgrade;
        this.segmento=SEGMENTO;
    }
    /**
     * Fullest form, marked tipo 1, which adds month, year and a multiplier factor to the
     * comparison, segment, amount and month count.
     */
    public nodoDatos(Connection conn,String periodo,String p_comparacion,String p_segmento, 
                      double p_monto,int p_meses,int mes, int anio,String CODIGO_TP,double res_factorMultiplicador){
        this.conn=conn;
        this.periodo=periodo;
        this.comparacion=p_comparacion;
        this.segmento=p_segmento;
        this.monto=p_monto;
        this.meses=p_meses;
        this.tipo=1;
        this.CODIGO_TP=CODIGO_TP;
        this.mes=mes;
        this.anio=anio;
        this.res_factorMultiplicador=res_factorMultiplicador;
    }
    
    /**
     * Data-type form, marked tipo 2, carrying an executive number and the data-type text alongside
     * period, amount and segment.
     */
    public nodoDatos(Connection conn,String periodo,double monto,String TipoDato,int ejecutivo,String Segmento){
        this.conn=conn;
        this.periodo=periodo;
        this.tipo=2;
        this.TipoDato=TipoDato;
        this.monto=monto;
        this.ejecutivo=ejecutivo;
        this.segmento=Segmento;
    }
    
    public Connection getConnection(){
        return this.conn;
    }
    public String getperiodo(){
        return this.periodo;
    }
    public String getDowngrade() {
        return this.downgrade;
    }

    public int getEjecutivo() {
        return this.ejecutivo;
    }
    public int getPlazo(){
        return this.PLAZO;
    }
    public String getcomparacion() {
        return this.comparacion;
    }

    public String getSegmento() {
        return this.segmento;
    }
    public double getMonto() {
        return this.monto;
    }
    public double getPorcentaje(){
        return this.porcentaje;
    }
    public int getMeses() {
        return this.meses;
    }
    public String  getTipoDato(){
        return this.TipoDato;
    }

    public String getCODIGO_TP() {
        return CODIGO_TP;
    }

    public int getAnio() {
        return anio;
    }

    public int getMes() {
        return mes;
    }

    
}
