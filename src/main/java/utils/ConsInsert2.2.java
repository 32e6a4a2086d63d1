package utils;

/**
 * Holds only SQL text for JDBC prepared statements. Every ? is bound by position, starting at 1,
 * so the column order in each string is the order in which the caller must set values. Adding or
 * moving a column shifts every index after it. Each UPDATE ends with WHERE ID=?, so the ID is
 * always the last index. For example, Q_TBCP_RENOVACION_M_UP sets 36 columns, so its ID goes at
 * index 37.
 */
public class ConsInsert2{
    /************************************************************************
       Renovaciones MOVILES
    ***********************************************************************/
    public static final String Q_TBCP_RENOVACION_M_UP = "UPDATE TBCP_RENOVACION_M SET "+
      "MES=?, DIA=?, FECHA_SUB_ANTERIOR=?, MESES_PEND=?, TIPO_FACT_SUBSIDIO=?, TIPO_SUBSIDIO=?, "+
      "ID_TIPO_FACT_SUB=?, ANULADA=?, ANEXO=?, TELEFONO=?, "+
      "AGENCIA=?, NOMBRE_AGENCIA=?, TIPO_CLIENTE=?, NIT=?, NUMERO_CLIENTE=?, "+
      "NOMBRE_CLIENTE=?, PROMOCION=?, MESES_PROMOCION=?, COD_PLAN_VOZ=?, PLAN_VOZ=?, "+
      "CUOTA_MENSUAL=?, COD_EJECUTIVO_SOPORTE=?, NOM_EJECUTIVO_SOPORTE=?, COD_EJECUTIVO_COMERCIAL=?, EJE_COM_CONFIRMADO=?, "+
      "SEGMENTO=?, UPGRADE=?, MONTO_RENOVACION=?, ESTATUS_CONTRATO=?, COMISION_COMERCIAL=?, "+
      "COMISION_SOPORTE=?, PERIODO=?, ESTADO=?, MENSAJE=?, FECHA=?, "+
      "CO_SOPORTE=? "+
      "WHERE ID=?";
    /**
     * Marks the row with ESTADO=0 instead of deleting it, so the row and its ID stay. Reads that
     * should skip it have to test ESTADO.
     */
    public static final String Q_TBCP_RENOVACION_M_DEL = "UPDATE TBCP_RENOVACION_M SET ESTADO=0 WHERE ID=?";
    
    /***************************************************************************
          Segunda facturación 
     ***************************************************************************/
    public static final String Q_TBCP_SEGUNDA_FAC = "INSERT INTO TBCP_SEGUNDA_FAC ("+
      "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, "+
      "CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, "+
      "TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, "+
      "CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, "+
      "EXCEPCION, BASE_PAGO, COMISION, COMISION_PAGADA, COMISION_A_PAGAR, "+
      "ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, "+
      "PERIODO, REFERENCIA, ESTADO)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?)";
      
    /**
     * The SET list has the same 33 columns, in the same order, as the INSERT above it, so one
     * piece of binding code can fill indexes 1 to 33 for both. ID is then index 34. The INSERT has
     * 33 columns and 33 placeholders in rows of five: 6 times 5 plus 3.
     */
    public static final String Q_TBCP_SEGUNDA_FAC_UP = "UPDATE TBCP_SEGUNDA_FAC SET "+
      "CODIGO_TP=?, NOMBRE_EJECUTIVO=?, "+
      "COORDINADOR=?, GERENTE=?, SEGMENTO=?, CODIGO_CLIENTE=?, "+
      "NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, "+
      "ORDEN_TRABAJO=?, TELEFONO=?, "+
      "ANEXO=?, TIPO_PRODUCTO=?, TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, "+
      "CODIGO_PLAN=?, NOMBRE_PLAN=?, PLAZO_CONTRATO=?, "+
      "MONTO_MENSUAL=?, COM_COMISIONES=?, EXCEPCION=?, BASE_PAGO=?, "+
      "COMISION=?, COMISION_PAGADA=?, COMISION_A_PAGAR=?, "+
      "ESTADO_INSTALACION=?, ESTADO_ORDEN=?, "+
      "ESTADO_LIN_SERV=?, PAGO_MENSUALIDAD=?, NUM_FACTURA=?, "+
      "PERIODO=?, REFERENCIA=?, ESTADO=? "+
      "WHERE ID=?";
    
    public static final String Q_TBCP_SEGUNDA_FAC_DEL = "UPDATE TBCP_SEGUNDA_FAC SET ESTADO=0 WHERE ID=?";
      
    /***************************************************************************
          USUARIOS
     ***************************************************************************/
    public static final String Q_TBCP_USUARIOS = "INSERT INTO TBCP_USUARIO ("+
      "USERNAME, ESTADO)"+
      "VALUES (?, ?)";
    /**
     * ID is index 3.
     */
    public static final String Q_TBCP_USUARIOS_UP = "UPDATE TBCP_USUARIO SET "+
      "USERNAME=?, ESTADO=? "+
      "WHERE ID=?";
    public static final String Q_TBCP_USUARIOS_DEL = "DELETE TBCP_USUARIO_ROL WHERE ID=?";
    
    /***************************************************************************
          FUNCIONES
     ***************************************************************************/
    public static final String Q_TBCP_FUNCIONES = "INSERT INTO TBCP_FUNCION ("+
      "NOMBRE)"+
      "VALUES (?)";
    /**
     * Only NOMBRE is changed. ID is index 2.
     */
    public static final String Q_TBCP_FUNCIONES_UP = "UPDATE TBCP_FUNCION SET "+
      "NOMBRE=? WHERE ID=?";
    public static final String Q_TBCP_FUNCIONES_DEL = "UPDATE TBCP_FUNCION SET ESTADO=0 WHERE ID=?";
    /***************************************************************************
          PERMISO
     ***************************************************************************/
    public static final String Q_TBCP_PERMISOS = "INSERT INTO TBCP_PERMISO ("+
      "IDFUNCION, IDUSUARIO)"+
      "VALUES (?, ?)";
    /**
     * ID is index 3, after IDFUNCION and IDUSUARIO in that order.
     */
    public static final String Q_TBCP_PERMISOS_UP = "UPDATE TBCP_PERMISO SET "+
      "IDFUNCION=?, IDUSUARIO=? WHERE ID=?";
    /**
     * Unlike the ESTADO=0 statements, this removes the row for good.
     */
    public static final String Q_TBCP_PERMISOS_DEL = "DELETE FROM TBCP_PERMISO WHERE ID=?";
    
    /***************************************************************************
          PAGO RENOVACIONES FIJAS
     ***************************************************************************/    
    public static final String Q_TBCP_PAGO_RENOVF = "INSERT INTO TBCP_PEND_PAGO_RENOV_FIJAS ("+
      "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, "+
      "CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, NUM_ORDEN, "+
      "TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT_USD, VALOR_ACT_USD, "+
      "DIFERENCIA, COMENTARIO, MONTO_MENSUAL, BASE_PAGO, COMISION_PENDIENTE, "+
      "ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, ESTADO, PERIODO, "+
      "REFERENCIA)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?)";
      
    /**
     * Same 26 columns and order as the INSERT above. ESTADO sits at 24, ahead of PERIODO and
     * REFERENCIA, whereas in the 33-column tables ESTADO comes last, so binding code cannot be
     * shared between the two shapes. ID is index 27. The space before WHERE is needed because the
     * piece before it ends without one.
     */
    public static final String Q_TBCP_PAGO_RENOVF_UP = "UPDATE TBCP_PEND_PAGO_RENOV_FIJAS SET "+
      "CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, "+
      "CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, NUM_ORDEN=?, "+
      "TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, PLAZO_CONTRATO=?, VALOR_ANT_USD=?, VALOR_ACT_USD=?, "+
      "DIFERENCIA=?, COMENTARIO=?, MONTO_MENSUAL=?, BASE_PAGO=?, COMISION_PENDIENTE=?, "+
      "ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, ESTADO=?, PERIODO=?, "+
      "REFERENCIA=?" +
      " WHERE ID=?";
    
    public static final String Q_TBCP_PAGO_RENOVF_DEL = "UPDATE TBCP_PEND_PAGO_RENOV_FIJAS SET ESTADO=0 WHERE ID=?";
    
    /***************************************************************************
          PENDIENTES ANTERIORES FIJAS
     ***************************************************************************/    
    public static final String Q_TBCP_PEND_ANT_F = "INSERT INTO TBCP_PEND_ANTERIORES_FIJAS ("+
      "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, "+
      "CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, NUM_ORDEN, "+
      "TIPO_TRANSACCION, NOMBRE_PRODUCTO, PLAZO_CONTRATO, VALOR_ANT_USD, VALOR_ACT_USD, "+
      "DIFERENCIA, COMENTARIO, MONTO_MENSUAL, BASE_PAGO, COMISION_PENDIENTE, "+
      "ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, ESTADO, PERIODO, "+
      "REFERENCIA)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?)";
      
    /**
     * Same shape as the fixed-renewal payment statements: 26 columns, ESTADO at index 24 and ID at
     * 27. The INSERT above has 26 placeholders, five rows of five plus one.
     */
    public static final String Q_TBCP_PEND_ANT_F_UP = "UPDATE TBCP_PEND_ANTERIORES_FIJAS SET "+
      "CODIGO_TP=?, NOMBRE_EJECUTIVO=?, COORDINADOR=?, GERENTE=?, SEGMENTO=?, "+
      "CODIGO_CLIENTE=?, NOMBRE_CLIENTE=?, FECHA_TRANSACCION=?, NUM_ENLACE=?, NUM_ORDEN=?, "+
      "TIPO_TRANSACCION=?, NOMBRE_PRODUCTO=?, PLAZO_CONTRATO=?, VALOR_ANT_USD=?, VALOR_ACT_USD=?, "+
      "DIFERENCIA=?, COMENTARIO=?, MONTO_MENSUAL=?, BASE_PAGO=?, COMISION_PENDIENTE=?, "+
      "ESTADO_INSTALACION=?, ESTADO_ORDEN=?, ESTADO_LIN_SERV=?, ESTADO=?, PERIODO=?, "+
      "REFERENCIA=? WHERE ID=?";
    
    public static final String Q_TBCP_PEND_ANT_F_DEL = "UPDATE TBCP_PEND_ANTERIORES_FIJAS SET ESTADO=0 WHERE ID=?";
    
    /***************************************************************************
          BLOQUEO
     ***************************************************************************/
    public static final String Q_TBCP_BLOQUEO = "INSERT INTO TBCP_BLOQUEO("+
      "PERIODO, CATALOGO, ESTADO)"+
      "VALUES (?, ?, ?)";
    /**
     * ID is index 4.
     */
    public static final String Q_TBCP_BLOQUEO_UP = "UPDATE TBCP_BLOQUEO SET "+
      "PERIODO=?, CATALOGO=?, ESTADO=? WHERE ID=?";
    public static final String Q_TBCP_BLOQUEO_DEL = "UPDATE TBCP_BLOQUEO SET ESTADO=0 WHERE ID=?";
    
    /***************************************************************************
          SEGMENTO
     ***************************************************************************/
    public static final String Q_TBCP_SEGMENTO = "INSERT INTO TBCP_SEGMENTO("+
      "NOMBRE, AGRUPACION, DESCRIPCION)"+
      "VALUES (?, ?, ?)";
    /**
     * The bono and soporte tables take the same three values in the same order. Only the target
     * table differs, so the same binding code serves both.
     */
    public static final String Q_TBCP_SEGMENTO_BONO = "INSERT INTO TBCP_SEGMENTO_BONO("+
      "SEGMENTO, COMISION, LIMITE)"+
      "VALUES (?, ?, ?)";
    public static final String Q_TBCP_SEGMENTO_SOPORTE = "INSERT INTO TBCP_SEGMENTO_SOPORTE("+
      "SEGMENTO, COMISION, LIMITE)"+
      "VALUES (?, ?, ?)";
      
    public static final String Q_TBCP_SEGMENTO_UP = "UPDATE TBCP_SEGMENTO SET "+ 
      "NOMBRE=?, AGRUPACION=?, DESCRIPCION=? WHERE ID=?";
    /**
     * Same three columns as the bono INSERT, with ID at index 4.
     */
    public static final String Q_TBCP_SEGMENTO_UP_BONO = "UPDATE TBCP_SEGMENTO_BONO SET "+ 
      "SEGMENTO=?, COMISION=?, LIMITE=? WHERE ID=?";
    public static final String Q_TBCP_SEGMENTO_UP_SOPORTE = "UPDATE TBCP_SEGMENTO_SOPORTE SET "+
      "SEGMENTO=?, COMISION=?, LIMITE=? WHERE ID=?";

    /**
     * These remove rows outright instead of marking them with ESTADO=0 as most tables in this
     * class do.
     */
    public static final String Q_TBCP_SEGMENTO_DEL = "DELETE FROM TBCP_SEGMENTO WHERE ID=?";
    public static final String Q_TBCP_SEGMENTO_DEL_BONO = "DELETE FROM TBCP_SEGMENTO_BONO WHERE ID=?";
    public static final String Q_TBCP_SEGMENTO_DEL_SOPORTE = "DELETE FROM TBCP_SEGMENTO_SOPORTE WHERE ID=?";
    public static final String Q_TBCP_DEL_LIMITES = "DELETE FROM TBCP_WF_LIMITES WHERE ID=?";
    
    /*******************************************************************************************
     * Agrupacion Moviles     
     *******************************************************************************************/
    public static final String Q_TBCP_SEGMENTO_M = "INSERT INTO TBCP_SEGMENTO_M("+
      "NOMBRE, AGRUPACION_M, DESCRIPCION, ESTADO)"+
      "VALUES (?, ?, ?, ?)";
      
    /**
     * ESTADO is among the updated columns, so passing 0 here leaves the row in the same state as
     * the _DEL statement below.
     */
    public static final String Q_TBCP_SEGMENTO_M_UP = "UPDATE TBCP_SEGMENTO_M SET "+ 
      "NOMBRE=?, AGRUPACION_M=?, DESCRIPCION=?, ESTADO=? WHERE ID=?";
      
    public static final String Q_TBCP_SEGMENTO_M_DEL = "UPDATE TBCP_SEGMENTO_M SET ESTADO=0 WHERE ID=?";
      
    /***************************************************************************
          Agrupación de Segmentos Fijas
     ***************************************************************************/
    public static final String Q_TBCP_SEGMENTO_F = "INSERT INTO TBCP_SEGMENTO_F("+
      "NOMBRE, AGRUPACION_F, DESCRIPCION, ESTADO)"+
      "VALUES (?, ?, ?, ?)";
    /**
     * Same layout as the mobile grouping: four columns with ID at index 5. Passing ESTADO=0
     * matches the _DEL statement.
     */
    public static final String Q_TBCP_SEGMENTO_F_UP = "UPDATE TBCP_SEGMENTO_F SET "+ 
      "NOMBRE=?, AGRUPACION_F=?, DESCRIPCION=?, ESTADO=? WHERE ID=?";
    public static final String Q_TBCP_SEGMENTO_F_DEL = "UPDATE TBCP_SEGMENTO_F SET ESTADO=0 WHERE ID=?";
    
    /***************************************************************************
          PORCENTAJE POR EJECUTIVO
     ***************************************************************************/
    public static final String Q_TBCP_POR_EJECUTIVO = "INSERT INTO TBCP_PORCENTAJE_EJECUTIVO("+ 
      "AGRUPACION_M, EJECUTIVO, VENCIDO, VIGENTE, DESCRIPCION, ESTADO)"+
      "VALUES (?, ?, ?, ?, ?, ?)";
      
    /**
     * 6 columns with ID at index 7.
     */
    public static final String Q_TBCP_POR_EJECUTIVO_UP = "UPDATE TBCP_PORCENTAJE_EJECUTIVO SET "+ 
      "AGRUPACION_M=?, EJECUTIVO=?, VENCIDO=?, VIGENTE=?, DESCRIPCION=?, ESTADO=? WHERE ID=?";

    public static final String Q_TBCP_POR_EJECUTIVO_DEL = "UPDATE TBCP_PORCENTAJE_EJECUTIVO SET ESTADO=0 WHERE ID=?";

    /***************************************************************************
          Porcentajes sobre plazo de venta nueva
     ***************************************************************************/
    public static final String Q_TBCP_POR_VN = "INSERT INTO TBCP_PORCENTAJE_VENTA_NUEVA("+
      "AGRUPACION, PLAZO, PORCENTAJE, DESCRIPCION, MAYOR, ESTADO)"+
      "VALUES (?, ?, ?, ?, ?, ?)";
    
    /**
     * 6 columns with ID at index 7. PLAZO comes before PORCENTAJE, so swapping their binding would
     * store one in the other's column.
     */
    public static final String Q_TBCP_POR_VN_UP = "UPDATE TBCP_PORCENTAJE_VENTA_NUEVA SET "+ 
      "AGRUPACION=?, PLAZO=?, PORCENTAJE=?, DESCRIPCION=?, MAYOR=?, ESTADO=? WHERE ID=?";
      
    public static final String Q_TBCP_POR_VN_DEL = "UPDATE TBCP_PORCENTAJE_VENTA_NUEVA SET ESTADO=0 WHERE ID=?";

    /***************************************************************************
          Porcentajes sobre plazo de renovaciones
     ***************************************************************************/
    public static final String Q_TBCP_POR_RENOVA = "INSERT INTO TBCP_PORCENTAJE_RENOVACION("+
      "AGRUPACION_F, PLAZO, IGUAL, DOWNGRADE, MAYOR, DESCRIPCION, "+
      "ESTADO)"+
      "VALUES (?, ?, ?, ?, ?, ?, ?)";

    /**
     * 7 columns with ID at index 8. IGUAL, DOWNGRADE and MAYOR are three separate values bound in
     * that order.
     */
    public static final String Q_TBCP_POR_RENOVA_UP = "UPDATE TBCP_PORCENTAJE_RENOVACION SET "+ 
      "AGRUPACION_F=?, PLAZO=?, IGUAL=?, DOWNGRADE=?, MAYOR=?, DESCRIPCION=?, "+
      "ESTADO=? WHERE ID=?";
      
    public static final String Q_TBCP_POR_RENOVA_DEL = "UPDATE TBCP_PORCENTAJE_RENOVACION SET ESTADO=0 WHERE ID=?";
    
    
    /*******************************************************************************************
     * Resumen por ejecutivo
     *******************************************************************************************/
    public static final String Q_TBCP_RESUMEN_EJECUTIVO = "INSERT INTO TBCP_RESUMEN_EJECUTIVO("+
      "CODIGO_TP, EJECUTIVO, VENTAS_MES, CLAWBACK, RENOVACIONES_F, "+
      "DESCUENTOS, COMISIONES_MESES_VN, COMISIONES_MESES_RF, AJUSTES, R_COMERCIAL, "+
      "R_SOPORTE, COMISION_TOTAL, ESTADO, PERIODO)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?)";
      
    /**
     * 14 columns with ID at index 15. The INSERT's placeholders run 5, 5 and 4.
     */
    public static final String Q_TBCP_RESUMEN_EJECUTIVO_UP = "UPDATE TBCP_RESUMEN_EJECUTIVO SET "+ 
      "CODIGO_TP=?, EJECUTIVO=?, VENTAS_MES=?, CLAWBACK=?, RENOVACIONES_F=?, "+
      "DESCUENTOS=?, COMISIONES_MESES_VN=?, COMISIONES_MESES_RF=?, AJUSTES=?, R_COMERCIAL=?, "+
      "R_SOPORTE=?, COMISION_TOTAL=?, ESTADO=?, PERIODO=? WHERE ID=?";
    
    public static final String Q_TBCP_RESUMEN_EJECUTIVO_DEL = "UPDATE TBCP_RESUMEN_EJECUTIVO SET ESTADO=0 WHERE ID=?";
    
    /***************************************************************************
          Resumen por Coordinacion 
     ***************************************************************************/
    public static final String Q_TBCP_RESUMEN_COORDINACION = "INSERT INTO TBCP_RESUMEN_COORDINACION("+
      "COORDINACION,VENTAS_MES, CLAWBACK, RENOVACIONES_F, "+
      "DESCUENTOS, COMISIONES_MESES_VN, COMISIONES_MESES_RF, AJUSTES, R_COMERCIAL, "+
      "R_SOPORTE, COMISION_TOTAL, ESTADO, PERIODO)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?)";
    /**
     * The coordination and management summaries replace CODIGO_TP and EJECUTIVO with a single
     * COORDINACION or GERENCIA column. That leaves 13 columns, with ID at index 14. The INSERT's
     * placeholders run 5, 5 and 3.
     */
    public static final String Q_TBCP_RESUMEN_COORDINACION_UP = "UPDATE TBCP_RESUMEN_COORDINACION SET "+ 
      "COORDINACION=?, VENTAS_MES=?, CLAWBACK=?, RENOVACIONES_F=?, "+
      "DESCUENTOS=?, COMISIONES_MESES_VN=?, COMISIONES_MESES_RF=?, AJUSTES=?, R_COMERCIAL=?, "+
      "R_SOPORTE=?, COMISION_TOTAL=?, ESTADO=?, PERIODO=? WHERE ID=?";
    
    public static final String Q_TBCP_RESUMEN_COORDINACION_DEL = "UPDATE TBCP_RESUMEN_COORDINACION SET ESTADO=0 WHERE ID=?";

    /***************************************************************************
          Resumen por Gerencia
     ***************************************************************************/
    public static final String Q_TBCP_RESUMEN_GERENCIA = "INSERT INTO TBCP_RESUMEN_GERENCIA("+
      "GERENCIA, VENTAS_MES, CLAWBACK, RENOVACIONES_F, "+
      "DESCUENTOS, COMISIONES_MESES_VN, COMISIONES_MESES_RF, AJUSTES, R_COMERCIAL, "+
      "R_SOPORTE, COMISION_TOTAL, ESTADO, PERIODO)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?)";
      
    /**
     * 13 columns as in the coordination summary, with ID at index 14.
     */
    public static final String Q_TBCP_RESUMEN_GERENCIA_UP = "UPDATE TBCP_RESUMEN_GERENCIA SET "+ 
      "GERENCIA=?, VENTAS_MES=?, CLAWBACK=?, RENOVACIONES_F=?, "+
      "DESCUENTOS=?, COMISIONES_MESES_VN=?, COMISIONES_MESES_RF=?, AJUSTES=?, R_COMERCIAL=?, "+
      "R_SOPORTE=?, COMISION_TOTAL=?, ESTADO=?, PERIODO=? WHERE ID=?";
    
    public static final String Q_TBCP_RESUMEN_GERENCIA_DEL = "UPDATE TBCP_RESUMEN_GERENCIA SET ESTADO=0 WHERE ID=?";
    
    /**************************************************************************
         Cargar de resultado de Indicadores
    ***************************************************************************/
    public static final String Q_TBCP_INDICADOR = "INSERT INTO TBCP_INDICADORES("+
      "CODIGO_TP, NOMBRE_EJECUTIVO, SEGMENTO, KPI, META, "+
      "ESTADO, PERIODO)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?)";
    /**
     * 7 columns with ID at index 8.
     */
    public static final String Q_TBCP_INDICADOR_UP = "UPDATE TBCP_INDICADORES SET "+ 
      "CODIGO_TP=?, NOMBRE_EJECUTIVO=?, SEGMENTO=?, KPI=?, META=?, "+
      "ESTADO=?, PERIODO=? WHERE ID=?";
      
    public static final String Q_TBCP_INDICADOR_DEL = "UPDATE TBCP_INDICADORES SET ESTADO=0 WHERE ID=?";


    /***************************************************************************************
          CARGAR PRODUCTOS SIN COMISION
     ***************************************************************************************/
    public static final String Q_TBCP_PRODUCTOS = "INSERT INTO TBCP_PROD_SIN_COMISION("+ 
      "CODIGO, NOMBRE, ESTADO)"+
      "VALUES (?, ?, ?)";
    /**
     * ID is index 4.
     */
    public static final String Q_TBCP_PRODUCTOS_UP = "UPDATE TBCP_PROD_SIN_COMISION SET "+ 
      "CODIGO=?, NOMBRE=?, ESTADO=? WHERE ID=?";
    public static final String Q_TBCP_PRODUCTOS_DEL = "UPDATE TBCP_PROD_SIN_COMISION SET ESTADO=0 WHERE ID=?";
    
    /*******************************************************************************************
          Preseleccion de Ajustes
     *******************************************************************************************/
    public static final String Q_TBCP_PRES_AJUSTES = "INSERT INTO TBCP_AJUSTES("+
      "CODIGO_TP, NOMBRE_EJECUTIVO, COORDINADOR, GERENTE, SEGMENTO, "+
      "CODIGO_CLIENTE, NOMBRE_CLIENTE, FECHA_TRANSACCION, NUM_ENLACE, ORDEN_TRABAJO, "+
      "TELEFONO, ANEXO, TIPO_PRODUCTO, TIPO_TRANSACCION, NOMBRE_PRODUCTO, "+
      "CODIGO_PLAN, NOMBRE_PLAN, PLAZO_CONTRATO, MONTO_MENSUAL, COM_COMISIONES, "+
      "EXCEPCION, BASE_PAGO, COMISION, AJUSTE, COMISION_PENDIENTE, "+
      "ESTADO_INSTALACION, ESTADO_ORDEN, ESTADO_LIN_SERV, PAGO_MENSUALIDAD, NUM_FACTURA, "+
      "PERIODO, REFERENCIA, ESTADO)"+
      "VALUES (?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?, ?, ?, "+
      "?, ?, ?)";
}
