<#assign title = "Security">
<html>
<head><title>${title}</title></head>
<body><h1>${title}</h1><p>FreeMarker page, shown to users with ROLE_ADMIN.</p></body>
</html>
