/*
 * Names three kinds of token: Azure, refresh and Graph. No behavior is attached to them.
 */
package security;

public enum TokenAzure
{
  TOKEN_AZURE,  TOKEN_REFRESH,  TOKEN_GRAPH;
}
