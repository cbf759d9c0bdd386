# R class of package P from the symbols of the given R.txt files, with the ids of the app's R.txt (first file)
FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); T[k] = $1; V[k] = v; next }
{ k = $2 " " $3; if ((k in V) && !(k in s)) { s[k] = 1; if (!($2 in b)) o[++n] = $2; b[$2] = b[$2] "public static final " T[k] " " $3 "=" V[k] ";\n" } }
END { print "package " P ";\npublic final class R {"; for (i = 1; i <= n; i++) printf "public static final class %s {\n%s}\n", o[i], b[o[i]]; print "}" }
