/*
 * Evaluates a small arithmetic formula whose named functions call commission calculators, and
 * keeps the numeric result. Each constructor builds a nodoDatos from its arguments, sets one
 * formula string and calls parse at once, so the result is ready when construction returns. The
 * recursive-descent methods parseExpression, parseTerm and parseFactor walk the string through the
 * shared cursor pos/ch. When parseFactor meets a function name, it runs the matching calculator
 * against Datos and uses its value. A calculator failure is recorded through setError and turns
 * that function's value into 0, while a syntax problem throws RuntimeException out of the
 * constructor.
 */
package formula;

import java.sql.Connection;

public class procesador 
{
    /**
     * Input for every calculator that parseFactor creates; it must be assigned before parse runs,
     * and each constructor does so.
     */
    private nodoDatos Datos;
    
    //Expresion a evaluar
    private String expresion;
    
    /**
     * Error state filled by setError; it stays 0 while no calculator reports a failure during
     * parse.
     */
    private int restultCode = 0;
    private String mensaje="";
    private String descripcion="";
    private double resultado = 0;
    /**
     * Each res_ field keeps the value its function produced while parsing (0 after a failure), so
     * callers can read the parts of the formula as well as resultado.
     */
    private double res_totalbasedepago = 0;
    private double res_cumplimientodeventas = 0;
    private double res_notakpifinal = 0;
    private double res_factorMultiplicador = 0;
    
    public double getResultado()
    {
        return resultado;
    }
    
    public double getTotalBasePago()
    {
        return res_totalbasedepago;
    }
    
    public double getCumplimientoVentas()
    {
        return res_cumplimientodeventas;
    }
    
    public double getNotaKpiFinal()
    {
        return res_notakpifinal;
    }
    
    
    public procesador(Connection conn, String periodo, int PLAZO, double montoMensual, String downgrade, String SEGMENTO)
    {
        Datos = new nodoDatos(conn, periodo, PLAZO, montoMensual, downgrade, SEGMENTO);        
        // The (1) arguments are parsed but these functions ignore them; only the name picks the
        // value. If montomensualfijo yields 500 and porcentajerenovacion yields 0.1, resultado is
        // 500 * 0.1 = 50.
        expresion = "montomensualfijo(1) * porcentajerenovacion(1)"; 
        resultado = parse();
    }
    
    public procesador(Connection conn, String periodo, String comparacion, String p_segmento, double p_monto, int p_meses, int mes, int anio, String CODIGO_TP)
    {
        // res_factorMultiplicador is still 0 at this point, because parse has not run yet.
        Datos = new nodoDatos(conn, periodo, comparacion, p_segmento, p_monto, p_meses, mes, anio, CODIGO_TP,
                res_factorMultiplicador);        
        expresion = "totalbasedepago(1) * factormultiplicador(1)";
        resultado = parse();
    }

    public procesador(Connection conn, String periodo, String p_segmento, String CODIGO_TP)
    {
        expresion ="";
        // Both branches assign the same average of sales fulfilment and final KPI; for example 90
        // and 80 give (90 + 80) / 2 = 85.
        if(p_segmento.trim().equalsIgnoreCase("TLV"))
            expresion = "( ( cumplimientodeventas(1) + notakpifinal(1) ) / 2 )";
        else
            expresion = "( ( cumplimientodeventas(1) + notakpifinal(1) ) / 2 )";
        // Datos is built after the expression is chosen but before parse, which needs it.
        Datos = new nodoDatos(conn, periodo, p_segmento, CODIGO_TP);        
        resultado = parse();
    }


    //Total de Base de Pago de RM
    public procesador(Connection conn, String periodo, double monto, String tipoDato, int ejecutivo, String Segmento)
    {
        Datos = new nodoDatos(conn, periodo, monto, tipoDato, ejecutivo, Segmento);        
        // totalbasedepagorm simply returns the monto passed here, so the result is monto times the
        // percentage that PorcentajePago computes.
        expresion = "totalbasedepagorm(1) * porcentajepago(1)";        
        resultado = parse();
    }

    public procesador(Connection conn, double monto, double porcentaje)
    {
        Datos = new nodoDatos(conn, monto, porcentaje);        
        // bonoestandar returns monto and porcentajekam returns porcentaje, so the result is monto
        // * porcentaje; for example 1000 and 0.5 give 500.
        expresion = "bonoestandar(1) * porcentajekam(1)";        
        resultado = parse();
    }
    
    
    /**
     * A later failure overwrites an earlier one, so only the last failing calculator's details
     * remain after parse.
     */
    private void setError(int code, String mensaje, String Descripcion)
    {
        restultCode = code;
        this.mensaje = mensaje;
        descripcion = Descripcion;
        System.out.println("Error " + Descripcion);
    }
    
    
    
    /**
     * Cursor shared by the parsing methods: pos is the index of ch, and ch is -1 past the end.
     * Starting at -1 lets the first nextChar land on index 0. Nothing resets the cursor, so parse
     * can run only once per instance.
     */
    int pos = -1, ch;
    
    void nextChar() 
    {
        // Returning -1 at the end means no character test matches, so every scanning loop stops
        // there.
        ch = (++pos < expresion.length()) ? expresion.charAt(pos) : -1;
    }
    
    /**
     * Spaces are skipped before the comparison, so spaces around operators and parentheses are
     * allowed. The character is consumed only when it matches.
     */
    boolean eat(int charToEat) 
    {
        while (ch == ' ') nextChar();
        if (ch == charToEat) 
        {
            nextChar();
            return true;
        }
        return false;
    }
    
    double parse() 
    {
        // Loads the first character; expresion must already be set.
        nextChar();
        double x = parseExpression();
        // Anything left unconsumed fails here. For "1 )", parseExpression returns 1 at ')', pos is
        // still inside the string, and "Unexpected: )" is thrown. Trailing spaces do not fail,
        // because eat has already skipped them.
        if (pos < expresion.length()) throw new RuntimeException("Unexpected: " + (char)ch);
        return x;
    }
    
    // Grammar:
    // expression = term | expression `+` term | expression `-` term
    // term = factor | term `*` factor | term `/` factor
    // factor = `+` factor | `-` factor | `(` expression `)` | number | function factor | factor `^` factor
                
    double parseExpression() 
    {
    // Lowest precedence, evaluated left to right: "8 - 2 - 1" is (8 - 2) - 1 = 5.
    double x = parseTerm();    
        
        for (;;) 
        {
        if      (eat('+'))
        {    
            x += parseTerm(); // addition
        }
        else if (eat('-'))
        {
            x -= parseTerm(); // subtraction
        }
        else
        {
            return x;
        }
        }
    }
    
    double parseTerm() 
    {
    // Operands are factors, so * and / bind tighter than + and -: "2 + 3 * 4" gives 14. Division
    // by zero follows double rules and yields Infinity or NaN, not an exception.
    double x = parseFactor();
                
        for (;;) 
        {
        if      (eat('*'))
        {
            x *= parseFactor(); // multiplication
        }
        else if (eat('/')) 
        {
            x /= parseFactor(); // division
        }
        else
        {
            return x;
        }
        }
    }
    
    double parseFactor() 
    {
    if (eat('+')) 
        {
            return parseFactor(); // unary plus
        }
    if (eat('-'))
        {
            // The minus applies to a whole factor, including any ^, so "-2^2" gives -(2^2) = -4.
            return -parseFactor(); // unary minus
        }
    
    double x=0;
    // The earlier eat calls have already skipped spaces, so startPos is the first character of a
    // number or name.
    int startPos = this.pos;
    if (eat('(')) 
    { // parentheses
         x = parseExpression();
         eat(')');
    } 
    else if ((ch >= '0' && ch <= '9') || ch == '.') 
    { // numbers
         // Digits and dots are collected together, so a malformed number such as "1.2.3" makes
         // parseDouble throw NumberFormatException.
         while ((ch >= '0' && ch <= '9') || ch == '.')
         {    
            nextChar();
         }
         x = Double.parseDouble(expresion.substring(startPos, this.pos));
    } 
    else if (ch >= 'a' && ch <= 'z') 
    { // functions
         // Only lowercase a-z counts as a name, so "totalbasedepagorm" is read whole. A name with
         // an uppercase letter ends the name early.
         while (ch >= 'a' && ch <= 'z') 
         {
             nextChar();
         }
         String func = expresion.substring(startPos, this.pos);
            
         // The argument is parsed as a factor, so "(1)" gives 1. Only tan uses it; every other
         // branch overwrites x.
         x = parseFactor();

         if (func.equalsIgnoreCase("totalbasedepago"))
         {
            TotalBaseDePago totalBase = new TotalBaseDePago(Datos);                        
            totalBase.procesarTotalBasePago();
            // On failure the error is recorded and the value becomes 0, which makes a product
            // formula such as this file's 0 as a whole.
            if(totalBase.getResultCode() == 0)
            {
              x = totalBase.getTotalBasePago();
            }
            else
            {
              setError(totalBase.getResultCode(), totalBase.getMensaje(), totalBase.getDescripcion());
              x=0;
            }
            // Stored even on failure, so the getter matches the value that went into the formula.
            res_totalbasedepago = x;
         }
         else if (func.equalsIgnoreCase("cumplimientodeventas"))
         {
             CumplimientoVentas venta = new CumplimientoVentas(Datos);
             venta.procesarCumplimientoVenta();
             if(venta.getResultCode()==0)
             {
                 x = venta.getCumplimientoVentas();
             }
             else
             {
                 setError(venta.getResultCode(), venta.getMensaje(), venta.getDescripcion());
                 x = 0;
             }
             
             res_cumplimientodeventas = x;
         }
         else if (func.equals("notakpifinal"))
         {
             NotaKPIFinal kpi = new NotaKPIFinal(Datos);
             kpi.procesarNotaKPIFinal();
             if(kpi.getResultCode()==0)
             {
                 x = kpi.getNotaKPIFinal();
             }
             else
             {
                 setError(kpi.getResultCode(), kpi.getMensaje(), kpi.getDescripcion());
                 x = 0;
             }
             
             res_notakpifinal = x;
         }
         else if (func.equals("factormultiplicador"))
         {
             FactorMultiplicador fmul = new FactorMultiplicador(Datos);
             fmul.procesarFactorMultiplicador();
             if(fmul.getResultCode()==0)
             {
                 x = fmul.getFactorMultiplicador();
             }
             else
             {
                 setError(fmul.getResultCode(), fmul.getMensaje(), fmul.getDescripcion());
                 x = 0;
             }
             
             res_factorMultiplicador = x;
         }
         else if (func.equals("totalbasedepagorm"))
         {
             // Reads monto straight from Datos with no calculation.
             x=Datos.getMonto();  
         }
         else if (func.equals("bonoestandar"))
         {
             x=Datos.getMonto();  
         }
         else if (func.equals("porcentajekam"))
         {
             x=Datos.getPorcentaje();  
         }
         else if (func.equals("montomensualfijo"))
         {
             x=Datos.getMonto();  
         }         
         else if (func.equals("porcentajepago"))
         {
             PorcentajePago porcentajeP = new PorcentajePago(Datos);  
             porcentajeP.procesar();
             if(porcentajeP.getResultCode()==0)
             {
                 x = porcentajeP.getPorcentajePago();
             }
             else
             {
                 setError(porcentajeP.getResultCode(), porcentajeP.getMensaje(), porcentajeP.getDescripcion());
                 x = 0;
             }                          
         }
         else if (func.equals("porcentajerenovacion"))
         {
             PorcentajeRenovacion porcentajeP = new PorcentajeRenovacion(Datos);  
             porcentajeP.procesar();
             if(porcentajeP.getResultCode()==0)
             {
                 x = porcentajeP.getPorcentajeRenovacion();
             }
             else
             {
                 setError(porcentajeP.getResultCode(), porcentajeP.getMensaje(), porcentajeP.getDescripcion());
                 x = 0;
             }                          
         }
         else if (func.equals("tan"))
         {
            // The argument is in degrees: tan(45) is about 1.
            x = Math.tan(Math.toRadians(x));
         }
         else
         {
            throw new RuntimeException("Unknown function: " + func);
         }
    } 
    else 
    {
         throw new RuntimeException("Unexpected: " + (char)ch);
    }
            
        // Checked after any operand. It is right-associative because the exponent is itself a
        // factor: "2^3^2" is 2^9 = 512.
        if (eat('^'))
        {
            x = Math.pow(x, parseFactor()); 
        }
            
        return x;
    }
}
